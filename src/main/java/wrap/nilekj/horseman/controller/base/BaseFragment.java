/*
 * Base for the app's fragments. onCreateView inflates the subclass layout, binds its views with
 * ButterKnife, then runs the initData, initView and loadData hooks in that order. Subclasses that
 * opt in are registered with the default EventBus, and onDestroyView undoes that registration.
 */
package wrap.nilekj.horseman.controller.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

/**
 * Inflates layoutResID(), binds the views, then calls initData, initView and loadData.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutResID(), container, false);
        // Binding comes before the hooks so they can already use the bound view fields.
        ButterKnife.bind(this, view);
        initData();
        initView(view);
        loadData();
        // Registration follows loadData, so an event posted before this point is not delivered to
        // the fragment.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public abstract int layoutResID();

    public void initData() {
    }

    public void initView(View view) {
    }

    protected void loadData() {
    }

    /**
     * True for the fragments with @Subscribe methods: EventBus refuses a class without one.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }
}
