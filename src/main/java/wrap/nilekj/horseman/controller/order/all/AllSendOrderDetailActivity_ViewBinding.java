/*
 * Connects AllSendOrderDetailActivity's view fields and click handler to its layout. The
 * constructors look up each required view by id, cast it into the activity's field, and attach
 * debounced click listeners to the complete and back views, both forwarding to onViewClicked.
 * unbind reverses this by clearing the fields and listeners, and it may run only once.
 */
package wrap.nilekj.horseman.controller.order.all;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;

import wrap.nilekj.horseman.R;

public class AllSendOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so it can clear the activity's fields; null afterwards marks the bindings
     * as cleared.
     */
    private AllSendOrderDetailActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners after the activity's
     * fields are nulled; the back view has no matching activity field.
     */
    private View ivBackView;

    private View tvCompleteOrderView;

    @UiThread
    public AllSendOrderDetailActivity_ViewBinding(AllSendOrderDetailActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllSendOrderDetailActivity_ViewBinding(final AllSendOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'tvFromAddress'", TextView.class);
        target.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'tvToAddress'", TextView.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        target.tvTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_trade_no, "field 'tvTradeNo'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        // The complete view is found once and serves both as a field and as a click source, so its
        // description names both.
        view = Utils.findRequiredView(source, R.id.tv_complete_order, "field 'tvCompleteOrder' and method 'onViewClicked'");
        target.tvCompleteOrder = Utils.castView(view, R.id.tv_complete_order, "field 'tvCompleteOrder'", TextView.class);
        tvCompleteOrderView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so rapid
        // taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvFromUser = Utils.findRequiredViewAsType(source, R.id.tv_from_user, "field 'tvFromUser'", TextView.class);
        target.tvToUser = Utils.findRequiredViewAsType(source, R.id.tv_to_user, "field 'tvToUser'", TextView.class);
        target.tvPickTime = Utils.findRequiredViewAsType(source, R.id.tv_pick_time, "field 'tvPickTime'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
        target.rlMapView = Utils.findRequiredViewAsType(source, R.id.rl_mapview, "field 'rlMapView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllSendOrderDetailActivity target = this.target;
        // A second unbind throws here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvFromAddress = null;
        target.tvToAddress = null;
        target.tvAllPrice = null;
        target.tvTradeNo = null;
        target.tvOrderTime = null;
        target.tvCompleteOrder = null;
        target.tvWeight = null;
        target.tvFromUser = null;
        target.tvToUser = null;
        target.tvPickTime = null;
        target.mMapView = null;
        target.ivNavigation = null;
        target.rlMapView = null;

        // Removing the listeners stops the views from holding the binding and, through the
        // captured target, the activity.
        tvCompleteOrderView.setOnClickListener(null);
        tvCompleteOrderView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
