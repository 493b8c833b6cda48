/*
 * Password login for a rider. The login button reads the trimmed phone and the password and posts
 * them, with the password passed through Md5Util.md5. A successful reply stores the token, name
 * and phone in the ACCOUNT preferences, posts the UserEntity on the default EventBus and closes
 * the screen. A refused reply shows the server's message, and a network failure shows a fixed
 * toast.
 */
package wrap.nilekj.horseman.controller.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import wrap.nilekj.horseman.R;
import wrap.nilekj.horseman.config.RequestLink;
import wrap.nilekj.horseman.controller.base.BaseActivity;
import wrap.nilekj.horseman.entity.RequestEntity;
import wrap.nilekj.horseman.entity.UserEntity;
import wrap.nilekj.horseman.utils.Md5Util;
import wrap.nilekj.horseman.utils.Tip;
import wrap.nilekj.horseman.utils.okhttp.HttpManager;
import wrap.nilekj.horseman.utils.okhttp.callback.JsonCallback;
import wrap.nilekj.horseman.utils.preference.AccountKey;
import wrap.nilekj.horseman.utils.preference.PrefManager;

/**
 * 骑手密码登录; on success stores the account and posts the UserEntity on EventBus.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    public int layoutResID() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("登录");
    }

    /**
     * The generated binding routes both the back arrow and the login button here; any other id
     * falls through and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                requestLogin();
                break;
        }
    }

    private void requestLogin() {
        // Only the phone is trimmed. The password is used exactly as typed, so leading or trailing
        // spaces change the value that is sent.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();

        HttpManager.post()
                .url(RequestLink.RIDER_LOGIN_PWD)
                .addParams("phone", phone)
                .addParams("password", Md5Util.md5(password))
                .enqueue(new JsonCallback<RequestEntity<UserEntity>>() {
                    @Override
                    public void onSuccess(int statusCode, RequestEntity<UserEntity> requestEntity) throws Exception {
                        UserEntity userEntity = requestEntity.data;
                        // Both the success flag and non-null data are needed. A success reply
                        // without data takes the toast branch instead.
                        if (requestEntity.isSucceed() && userEntity != null) {
                            // The account is written before the event is posted, because
                            // subscribers read these keys back rather than the event's own fields.
                            PrefManager.ACCOUNT.put(AccountKey.KEY_TOKEN, userEntity.getToken())
                                    .put(AccountKey.KEY_NAME, userEntity.getName())
                                    .put(AccountKey.KEY_PHONE, userEntity.getPhone())
                                    .apply();
                            EventBus.getDefault().post(userEntity);
                            finish();
                        } else {
                            Tip.shortText(getApplicationContext(), requestEntity.respMsg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Tip.shortText(getApplicationContext(), "网络异常");
                    }
                });
    }
}
