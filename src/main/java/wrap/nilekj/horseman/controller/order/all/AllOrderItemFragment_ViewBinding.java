/*
 * Puts the list's RecyclerView and SwipeRefreshLayout into AllOrderItemFragment's fields from its
 * inflated view. It installs no listeners and nulls both fields on unbind.
 */
package wrap.nilekj.horseman.controller.order.all;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wrap.nilekj.horseman.R;

public class AllOrderItemFragment_ViewBinding implements Unbinder {
    private AllOrderItemFragment target;

    @UiThread
    public AllOrderItemFragment_ViewBinding(AllOrderItemFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view
        // has a different type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllOrderItemFragment target = this.target;
        // Unbinding twice throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
