/*
 * Lists RunFeeEntity records from RunFeeDataSource(1) in a pull-to-refresh RecyclerView, topped by
 * a header showing the amount received in the WALLET_MONEY extra. initData stores that extra
 * before initView uses it in the header. initView sets the title, creates the swipe helper,
 * attaches the layout manager, divider, adapter and header, and finally triggers the first
 * refresh. The adapter's convert names each row by its type and shows the rider benefit as a gain.
 */
package wrap.nilekj.horseman.controller.wallet;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shizhefei.mvc.MVCHelper;

import java.util.List;

import wrap.nilekj.horseman.R;
import wrap.nilekj.horseman.adapter.PullRecyAdpater;
import wrap.nilekj.horseman.controller.base.BaseActivity;
import wrap.nilekj.horseman.entity.RunFeeEntity;
import wrap.nilekj.horseman.net.RunFeeDataSource;
import wrap.nilekj.horseman.utils.DateUtils;
import wrap.nilekj.horseman.utils.pull.FlashRunPullHelper;
import wrap.nilekj.horseman.widget.DividerItemDecoration;
import wrap.nilekj.horseman.widget.RecyViewHolder;

public class RunFeeActivity extends BaseActivity {
    public static final String WALLET_MONEY = "wallet_money";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Looked up in the inflated header_runfee view rather than bound by ButterKnife, because it is
     * not part of the activity layout.
     */
    TextView tvMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private MVCHelper<List<RunFeeEntity>> mSwipePull;
    private String mWalletMoney;

    @Override
    public int layoutResID() {
        return R.layout.activity_run_fee;
    }

    @Override
    public void initData() {
        super.initData();
        mWalletMoney = getIntent().getStringExtra(WALLET_MONEY);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("跑腿费");
        mSwipePull = FlashRunPullHelper.createSwipePull(swipeRefreshLayout);
        // Passing 1 is what separates this list's data from PaymentActivity's, which passes 2 to
        // the same data source.
        mSwipePull.setDataSource(new RunFeeDataSource(1));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this);
        recyclerView.addItemDecoration(itemDecoration);
        // mPullRecyAdapter is a field initialized at construction, so it exists by the time
        // initView runs.
        mSwipePull.setAdapter(mPullRecyAdapter);
        View headerView = getLayoutInflater().inflate(R.layout.header_runfee, null, false);
        tvMoney = headerView.findViewById(R.id.tv_money);
        // If the extra was absent, mWalletMoney is null and the header reads "￥null".
        tvMoney.setText("￥" + mWalletMoney);
        mPullRecyAdapter.addHeader(headerView);

        mSwipePull.refresh();
    }

    /**
     * Fills item_runfee rows; type "1" and type "2" records get their own label and a red or a
     * blue dot.
     */
    PullRecyAdpater<RunFeeEntity> mPullRecyAdapter = new PullRecyAdpater<RunFeeEntity>(R.layout
            .item_runfee) {
        @Override
        protected void convert(RecyViewHolder helper, RunFeeEntity item) {
            TextView textView = (TextView) helper.getView(R.id.tv_type_name);
            // A type other than "1" or "2", including null, sets neither label nor dot, so a
            // recycled holder keeps the previous item's values.
            if (TextUtils.equals(item.getType(), "1")) {
                textView.setText("代购跑腿费");
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_small_red, 0, 0, 0);
            } else if (TextUtils.equals(item.getType(), "2")) {
                textView.setText("取送件跑腿费");
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_small_blue, 0, 0, 0);
            }
            // Seconds are scaled to milliseconds with a long multiply, so 1500 becomes 1500000
            // without int overflow, and the benefit is prefixed with "+".
            helper.setText(R.id.tv_date, DateUtils.formatDate3(item.getCreate_time() * 1000L))
                    .setText(R.id.tv_runing_fee, "+" + item.getRider_benefit());
        }
    };

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
