package wrap.nilekj.horseman.controller.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Sets layoutResID() as the content view, binds the views, then calls initData, initView and
 * initListener in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResID());
        ButterKnife.bind(this);
        initData();
        initView();
        initListener();
    }

    public abstract int layoutResID();

    public void initData() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    /**
     * Whether the screen may be closed with a swipe.
     */
    public boolean isSwipeBack() {
        return false;
    }
}
