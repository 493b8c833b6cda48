/*
 * Connects LoginActivity to its layout. It looks up the title, phone and password views into the
 * activity's fields and sends clicks on the back arrow and the login button to onViewClicked
 * through debouncing listeners. unbind clears those fields and listeners and may run only once.
 */
package wrap.nilekj.horseman.controller.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wrap.nilekj.horseman.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View ivBackView;

    private View tvLoginView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Without an explicit root it searches the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // The back arrow has no field in the activity. Only its view is kept here, so that unbind
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        tvLoginView = view;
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
        LoginActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etPhone = null;
        target.etPassword = null;

        // Removing the listeners drops the references to the activity that the anonymous listener
        // classes hold.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
