/*
 * Binds AllOrderFragment. The title and ViewPager go into fields, and the three tab labels are
 * both fields and click targets routed to onViewClicked through debouncing listeners. unbind nulls
 * the five fields, detaches the three listeners, and throws if called again.
 */
package wrap.nilekj.horseman.controller.order.all;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wrap.nilekj.horseman.R;

public class AllOrderFragment_ViewBinding implements Unbinder {
    private AllOrderFragment target;

    private View tvAwaitView;

    private View tvCompleteView;

    private View tvRejectView;

    /**
     * source is the fragment's inflated root, which BaseFragment passes in.
     */
    @UiThread
    public AllOrderFragment_ViewBinding(final AllOrderFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Each label is looked up once as a View, cast to TextView for its field, and kept here so
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_await, "field 'tvAwait' and method 'onViewClicked'");
        target.tvAwait = Utils.castView(view, R.id.tv_await, "field 'tvAwait'", TextView.class);
        tvAwaitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onViewClicked, which tells the tabs apart by
                // view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        tvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
        target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
        tvRejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pager is only stored here; AllOrderFragment sets its adapter and listener in
        // initView.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllOrderFragment target = this.target;
        // A cleared target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvAwait = null;
        target.tvComplete = null;
        target.tvReject = null;
        target.viewPager = null;

        // Each listener captured target, so detaching them releases the fragment from the label
        // views.
        tvAwaitView.setOnClickListener(null);
        tvAwaitView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
        tvRejectView.setOnClickListener(null);
        tvRejectView = null;
    }
}
