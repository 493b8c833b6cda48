/*
 * Profile page. After BaseFragment inflates and binds it, the title is set and loadData fills the
 * name and phone from the ACCOUNT preferences, with empty text as the default. It registers with
 * EventBus and reloads on the main thread for every posted UserEntity.
 */
package wrap.nilekj.horseman.controller.my;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wrap.nilekj.horseman.R;
import wrap.nilekj.horseman.controller.base.BaseFragment;
import wrap.nilekj.horseman.entity.UserEntity;
import wrap.nilekj.horseman.utils.preference.AccountKey;
import wrap.nilekj.horseman.utils.preference.PrefManager;

/**
 * 我的: shows the stored rider's name and phone.
 */
public class MyFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    public int layoutResID() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        tvTitle.setText("我的");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The values come from preferences, not from a passed entity. The page shows whatever was
        // last stored, and empty text before any login.
        tvName.setText(PrefManager.ACCOUNT.get(AccountKey.KEY_NAME, ""));
        tvPhone.setText(PrefManager.ACCOUNT.get(AccountKey.KEY_PHONE, ""));
    }

    /**
     * A login stores the account before posting, so reloading shows the new rider.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEntity event) {
        loadData();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
