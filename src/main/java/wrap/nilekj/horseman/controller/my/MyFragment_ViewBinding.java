/*
 * Fills MyFragment's title, name and phone fields from the inflated view and nulls them again on
 * unbind; it installs no listeners.
 */
package wrap.nilekj.horseman.controller.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wrap.nilekj.horseman.R;

public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    /**
     * BaseFragment binds with its inflated root view, and that view is the source searched here.
     */
    @UiThread
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // Calling unbind twice throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvName = null;
        target.tvPhone = null;
    }
}
