/*
 * Loads the rider's wallet summary with a token-authenticated POST, shows the balance, the earned
 * run fee and the paid amount, and opens the detail list for either figure on tap. loadData runs
 * when the fragment loads, again on each UserEntity event delivered on the main thread, and once
 * more after the first network failure. A successful response is cached in walletEntity. The click
 * handler needs that cache before it starts RunFeeActivity or PaymentActivity with the matching
 * amount under their WALLET_MONEY key.
 */
package wrap.nilekj.horseman.controller.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wrap.nilekj.horseman.R;
import wrap.nilekj.horseman.controller.base.BaseFragment;
import wrap.nilekj.horseman.entity.RequestEntity;
import wrap.nilekj.horseman.entity.UserEntity;
import wrap.nilekj.horseman.entity.WalletEntity;
import wrap.nilekj.horseman.utils.Tip;
import wrap.nilekj.horseman.utils.okhttp.HttpManager;
import wrap.nilekj.horseman.utils.okhttp.callback.JsonCallback;
import wrap.nilekj.horseman.utils.preference.AccountKey;
import wrap.nilekj.horseman.utils.preference.PrefManager;

/**
 * 我的钱包的 fragment
 */
public class WalletFragment extends BaseFragment {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_runing_fee)
    TextView tvRuningFee;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    /**
     * Null until the first successful response; the buttons do nothing while it is null.
     */
    private WalletEntity walletEntity;
    /**
     * Set once and never reset, so only the first failure in the fragment's life is retried; every
     * later failure, including after event-driven reloads, shows the error tip.
     */
    private boolean hasRetried = false;

    @Override
    public int layoutResID() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // A missing token falls back to an empty string, and the request is still sent.
        String token = PrefManager.ACCOUNT.get(AccountKey.KEY_TOKEN, "");
        HttpManager
                .post()
                .url("https://horseman.example/api/mobile/riderWallet")
                .addParams("token", token)
                .enqueue(new JsonCallback<RequestEntity<WalletEntity>>() {
                    @Override
                    public void onSuccess(int id, RequestEntity<WalletEntity> response) throws Exception {
                        if (response.isSucceed()) {
                            // The cached entity supplies the amounts handed to the detail
                            // activities, so they show the figures last displayed here.
                            walletEntity = response.data;
                            tvMoney.setText(response.data.getBalance());
                            // The run fee is shown as a gain and the paid amount as a deduction,
                            // so a run_benefit of 12.5 reads "+12.5(元)".
                            tvRuningFee.setText("+" + response.data.getRun_benefit() + "(元)");
                            tvPayment.setText("-" + response.data.getPay_amount() + "(元)");
                        } else {
                            Tip.shortText(getActivity(), response.respMsg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // 失败时重试一次
                        if (!hasRetried) {
                            hasRetried = true;
                            // The retry reads the token again and sends a fresh request.
                            loadData();
                        } else {
                            Tip.shortText(getActivity(), "数据异常,请退出重进");
                        }
                    }

                });
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEntity event) {
        loadData();
    }


    @OnClick({R.id.tv_btn_running_fee, R.id.tv_btn_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_running_fee://跑腿费
                if (walletEntity != null) {
                    Intent intent = new Intent(getActivity(), RunFeeActivity.class);
                    // The amount passed here becomes the opened activity's header text, prefixed
                    // with ￥.
                    intent.putExtra(RunFeeActivity.WALLET_MONEY, walletEntity.getRun_benefit());
                    startActivity(intent);
                }
                break;
            case R.id.tv_btn_payment://垫付
                if (walletEntity != null) {
                    Intent intent = new Intent(getActivity(), PaymentActivity.class);
                    intent.putExtra(PaymentActivity.WALLET_MONEY, walletEntity.getPay_amount());
                    startActivity(intent);
                }
                break;
        }
    }
}
