/*
 * Connects NewOrderDetailActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id and casts it into the matching field. It gives the map,
 * back, reject and accept views a listener that forwards to onViewClicked. It keeps those four
 * views so unbind can detach the listeners and then clear every field.
 */
package wrap.nilekj.horseman.controller.order.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;

import wrap.nilekj.horseman.R;

public class NewOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes a second unbind fail.
   */
  private NewOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View mapViewView;
  private View ivBackView;
  private View tvRejectView;
  private View tvAcceptView;

  @UiThread
  public NewOrderDetailActivity_ViewBinding(NewOrderDetailActivity target) {
    // With no root view given, lookups start at the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderDetailActivity_ViewBinding(final NewOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws, and the quoted text names the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvTypeContent = Utils.findRequiredViewAsType(source, R.id.tv_type_content, "field 'tvTypeContent'", TextView.class);
    target.tvAddress1Title = Utils.findRequiredViewAsType(source, R.id.tv_address1_title, "field 'tvAddress1Title'", TextView.class);
    target.tvAddress1Content = Utils.findRequiredViewAsType(source, R.id.tv_address1_content, "field 'tvAddress1Content'", TextView.class);
    target.tvAddress2Title = Utils.findRequiredViewAsType(source, R.id.tv_address2_title, "field 'tvAddress2Title'", TextView.class);
    target.tvAddress2Content = Utils.findRequiredViewAsType(source, R.id.tv_address2_content, "field 'tvAddress2Content'", TextView.class);
    target.tvRunningFee = Utils.findRequiredViewAsType(source, R.id.tv_running_fee, "field 'tvRunningFee'", TextView.class);
    target.tvEstimateCost = Utils.findRequiredViewAsType(source, R.id.tv_estimate_cost, "field 'tvEstimateCost'", TextView.class);
    target.llEstimateCost = Utils.findRequiredViewAsType(source, R.id.ll_estimate_cost, "field 'llEstimateCost'", LinearLayout.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvTakeTime = Utils.findRequiredViewAsType(source, R.id.tv_take_time, "field 'tvTakeTime'", TextView.class);
    target.llTakeTime = Utils.findRequiredViewAsType(source, R.id.ll_take_time, "field 'llTakeTime'", LinearLayout.class);
    // The map view is looked up once and serves both as a field and as a click source, so the
    // message names both.
    view = Utils.findRequiredView(source, R.id.mapView, "field 'mapView' and method 'onViewClicked'");
    target.mapView = Utils.castView(view, R.id.mapView, "field 'mapView'", MapView.class);
    mapViewView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it. A double
    // tap on accept or reject therefore sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onViewClicked'");
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept, "method 'onViewClicked'");
    tvAcceptView = view;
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
    NewOrderDetailActivity target = this.target;
    // Calling unbind a second time throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null until a new binding is made.
    target.tvTitle = null;
    target.tvTypeName = null;
    target.tvTypeContent = null;
    target.tvAddress1Title = null;
    target.tvAddress1Content = null;
    target.tvAddress2Title = null;
    target.tvAddress2Content = null;
    target.tvRunningFee = null;
    target.tvEstimateCost = null;
    target.llEstimateCost = null;
    target.tvAllMoney = null;
    target.tvTakeTime = null;
    target.llTakeTime = null;
    target.mapView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    mapViewView.setOnClickListener(null);
    mapViewView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
  }
}
