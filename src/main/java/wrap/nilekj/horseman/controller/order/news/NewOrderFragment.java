/*
 * Lists new orders with pull-to-refresh and opens a detail screen for the tapped order. MVCHelper,
 * wired to the swipe layout, takes data from NewOrderDataSource and feeds it to the adapter, which
 * draws each row according to its order type. Each finished refresh checks for a stored token and
 * sends the user to login when it is empty. A detail screen that returns RESULT_OK triggers
 * another refresh, so the list reloads after an order is accepted or rejected.
 */
package wrap.nilekj.horseman.controller.order.news;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.shizhefei.mvc.IDataAdapter;
import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.OnRefreshStateChangeListener;
import com.shizhefei.recyclerview.HFAdapter;

import java.util.List;

import wrap.nilekj.horseman.R;
import wrap.nilekj.horseman.adapter.PullRecyAdpater;
import wrap.nilekj.horseman.controller.base.BaseFragment;
import wrap.nilekj.horseman.controller.login.LoginActivity;
import wrap.nilekj.horseman.entity.NewOrderEntity;
import wrap.nilekj.horseman.net.NewOrderDataSource;
import wrap.nilekj.horseman.utils.DateUtils;
import wrap.nilekj.horseman.utils.preference.AccountKey;
import wrap.nilekj.horseman.utils.preference.PrefManager;
import wrap.nilekj.horseman.utils.pull.FlashRunPullHelper;
import wrap.nilekj.horseman.widget.RecyViewHolder;

public class NewOrderFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created in initView and null before that, which onActivityResult checks.
     */
    private MVCHelper<List<NewOrderEntity>> mSwipePull;

    /**
     * Shared by startActivityForResult and onActivityResult to pick out results from the detail
     * screen.
     */
    private int REQUEST_CODE = 10005;


    @Override
    public void initView(View view) {
        super.initView(view);
        mIvBack.setVisibility(View.GONE);
        mTvTitle.setText(R.string.new_order);

        // The helper must receive its data source and adapter before loadData calls refresh.
        mSwipePull = FlashRunPullHelper.createSwipePull(mSwipeRefreshLayout);
        mSwipePull.setDataSource(new NewOrderDataSource());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // mPullRecyAdapter comes from a field initializer, so it already exists here even though
        // it is declared further down.
        mSwipePull.setAdapter(mPullRecyAdapter);
        mSwipePull.setOnStateChangeListener(onStateChangeListener);

        mPullRecyAdapter.setOnItemClickListener(new HFAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HFAdapter hfAdapter, RecyclerView.ViewHolder viewHolder, int i) {
                // The position goes straight to getItem. The item's id and type become the detail
                // screen's two extras.
                NewOrderEntity item = mPullRecyAdapter.getItem(i);
                Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
                intent.putExtra(NewOrderDetailActivity.ORDER_ID, item.getId());
                intent.putExtra(NewOrderDetailActivity.ORDER_TYPE, item.getType());
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    OnRefreshStateChangeListener onStateChangeListener = new OnRefreshStateChangeListener<List<NewOrderEntity>>() {
        @Override
        public void onStartRefresh(IDataAdapter<List<NewOrderEntity>> iDataAdapter) {

        }

        @Override
        public void onEndRefresh(IDataAdapter<List<NewOrderEntity>> iDataAdapter, List<NewOrderEntity> orderEntities) {
            // Runs after every refresh, whether or not it succeeded. An empty token opens
            // LoginActivity with login_from set to 1, and this repeats on each refresh until a
            // token is stored.
            String token = PrefManager.ACCOUNT.get(AccountKey.KEY_TOKEN, "");
            if (TextUtils.isEmpty(token)) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("login_from", 1);
                startActivity(intent);
            }
        }
    };


    PullRecyAdpater<NewOrderEntity> mPullRecyAdapter = new PullRecyAdpater<NewOrderEntity>(R.layout.item_new_order) {
        @Override
        protected void convert(RecyViewHolder recyViewHolder, NewOrderEntity orderEntity) {
            // Type "1" gets the purchase icon and the buy label, and type "2" gets the pickup icon
            // and the take label. For any other type, neither is set here.
            if (TextUtils.equals(orderEntity.getType(), "1")) {
                recyViewHolder.setImageResource(R.id.iv_type, R.drawable.icon_daigou)
                        .setText(R.id.tv_to_type, "[买]");
            } else if (TextUtils.equals(orderEntity.getType(), "2")) {
                recyViewHolder.setImageResource(R.id.iv_type, R.drawable.icon_qusong)
                        .setText(R.id.tv_to_type, "[取]");
            }
            // Time, destination and origin are set for every row regardless of type.
            recyViewHolder.setText(R.id.tv_time, DateUtils.friendly_time(orderEntity.getCreate_time()))
                    .setText(R.id.tv_to_address, orderEntity.getTo_address())
                    .setText(R.id.tv_from_address, orderEntity.getFrom_address());
        }
    };

    @Override
    protected void loadData() {
        super.loadData();
        // Each load triggers a full refresh through the helper.
        mSwipePull.refresh();
    }


    @Override
    public int layoutResID() {
        return R.layout.fragment_new_order;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen's request code together with RESULT_OK reloads the list. Backing
        // out without acting returns RESULT_CANCELED and leaves the list as it is.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (mSwipePull != null) {
                mSwipePull.refresh();

            }
        }
    }

}
