/*
 * Assigns WalletFragment's three @BindView text fields from the given root and routes clicks on
 * the two buttons to onViewClicked with the clicked view. There is no decor-view constructor here,
 * so the caller must supply the fragment's root view. unbind clears the fields and both listeners,
 * and it throws if called twice.
 */
package wrap.nilekj.horseman.controller.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wrap.nilekj.horseman.R;

public class WalletFragment_ViewBinding implements Unbinder {
    private WalletFragment target;

    /**
     * Kept only so unbind can detach their listeners.
     */
    private View viewRunningFee, viewPayment;

    @UiThread
    public WalletFragment_ViewBinding(final WalletFragment target, View source) {
        this.target = target;

        View view;
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvRuningFee = Utils.findRequiredViewAsType(source, R.id.tv_runing_fee, "field 'tvRuningFee'", TextView.class);
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
        // Both buttons share one handler that tells them apart by view id; findRequiredView throws
        // if either id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_btn_running_fee, "method 'onViewClicked'");
        viewRunningFee = view;
        // Debouncing ignores rapid repeat taps, so one double tap starts only one detail activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, and onViewClicked switches on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_payment, "method 'onViewClicked'");
        viewPayment = view;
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
        WalletFragment target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.tvRuningFee = null;
        target.tvPayment = null;

        // Removing the listeners drops their captured reference to the fragment.
        viewRunningFee.setOnClickListener(null);
        viewRunningFee = null;
        viewPayment.setOnClickListener(null);
        viewPayment = null;
    }
}
