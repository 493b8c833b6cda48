/*
 * Connects PaymentActivity's @BindView fields and its back-button click to views under a given
 * root, and unbind undoes that. The one-argument constructor uses the activity window's decor view
 * as that root. unbind clears the same fields and the listener, and it can run only once.
 */
package wrap.nilekj.horseman.controller.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wrap.nilekj.horseman.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;

    private View ivBackView;

    @UiThread
    public PaymentActivity_ViewBinding(PaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws when the id is absent or the view has another type, so the
        // layout must contain all three views and the back button.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentActivity target = this.target;
        // Because target is nulled first, a second unbind throws here instead of touching fields
        // that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;

        // ivBackView is kept only so its listener can be removed here, which stops the listener's
        // captured target from outliving the binding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
