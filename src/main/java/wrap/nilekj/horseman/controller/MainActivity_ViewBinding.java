/*
 * Fills MainActivity's view fields by looking up the pager and the navigation bar by id in a
 * source view and casting each to its declared type; the lookup fails if either view is missing.
 * The one-argument constructor uses the window's decor view as that source. unbind clears both
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package wrap.nilekj.horseman.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import wrap.nilekj.horseman.R;
import wrap.nilekj.horseman.widget.HackyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", HackyViewPager.class);
        target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", BottomNavigationBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mViewpager = null;
        target.mNavigation = null;
    }
}
