/*
 * Shows one list of orders as a pull-to-refresh RecyclerView, filtered by a type code passed in
 * through fragment arguments. newInstance stores the code, initData reads it back, and initView
 * hands it to an AllOrderDataSource that the MVCHelper uses to fill the adapter. Tapping a row
 * opens a buy or send detail screen for result. The list reloads when that screen returns
 * RESULT_OK, when an EventBus Boolean arrives, or when loadData runs.
 */
package wrap.nilekj.horseman.controller.order.all;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.recyclerview.HFAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import wrap.nilekj.horseman.R;
import wrap.nilekj.horseman.adapter.PullRecyAdpater;
import wrap.nilekj.horseman.controller.base.BaseFragment;
import wrap.nilekj.horseman.entity.AllOrderEntity;
import wrap.nilekj.horseman.net.AllOrderDataSource;
import wrap.nilekj.horseman.utils.DateUtils;
import wrap.nilekj.horseman.utils.pull.FlashRunPullHelper;
import wrap.nilekj.horseman.widget.RecyViewHolder;

public class AllOrderItemFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the order type; detail screens compare the value
     * against the constants below, and ORDER_AWAIT enables their complete button and map.
     */
    public static final String ORDER_TYPE = "order_type";
    public static final int ORDER_AWAIT = 1;
    public static final int ORDER_COMPLETE = 2;
    public static final int ORDER_REJECT = 3;
    /**
     * Set in initData from the arguments and used both to build the data source and as an extra
     * for detail screens; it stays 0 until initData runs.
     */
    int mOrderType;
    MVCHelper<List<AllOrderEntity>> mSwipePull;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    PullRecyAdpater<AllOrderEntity> mPullRecyAdapter = new PullRecyAdpater<AllOrderEntity>(R.layout.item_all_order) {
        @Override
        protected void convert(RecyViewHolder holder, AllOrderEntity entity) {

            // Type "1" shows the first icon, passes false to setGone for tv_from_name and leaves
            // its text unset; type "2" passes true, fills the sender's name and phone and appends
            // a suffix to the pickup address. Any other type sets only the time, so the address
            // views keep whatever a recycled holder last showed.
            if (TextUtils.equals(entity.getType(), "1")) {
                holder.setImageResource(R.id.iv_type, R.drawable.icon_daigou)
                        .setGone(R.id.tv_from_name, false)
                        .setText(R.id.tv_from_address, entity.getFrom_address().getAddress())
                        .setText(R.id.tv_to_address, entity.getTo_address().getAddress())
                        .setText(R.id.tv_to_name, entity.getTo_address().getName() + "  " + entity.getTo_address().getPhone());

            } else if (TextUtils.equals(entity.getType(), "2")) {
                holder.setImageResource(R.id.iv_type, R.drawable.icon_qusong)
                        .setGone(R.id.tv_from_name, true)
                        .setText(R.id.tv_to_address, entity.getTo_address().getAddress())
                        .setText(R.id.tv_to_name, entity.getTo_address().getName() + "  " + entity.getTo_address().getPhone())
                        .setText(R.id.tv_from_address, entity.getFrom_address().getAddress() + "(取)")
                        .setText(R.id.tv_from_name, entity.getFrom_address().getName() + "  " + entity.getFrom_address().getPhone());
            }
            // create_time goes to DateUtils.friendly_time unscaled, while the send detail screen
            // multiplies its create_time by 1000 before formatting.
            holder.setText(R.id.tv_time, DateUtils.friendly_time(entity.getCreate_time()));
        }
    };
    /**
     * Both detail launches share this request code, so onActivityResult can recognise a return
     * from either one.
     */
    private int REQUEST_CODE = 10004;

    public static AllOrderItemFragment newInstance(int orderType) {

        Bundle bundle = new Bundle();
        bundle.putInt(ORDER_TYPE, orderType);

        AllOrderItemFragment fragment = new AllOrderItemFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        // getArguments is non-null only when the fragment was built through newInstance, so
        // creating it any other way fails here.
        mOrderType = arguments.getInt(ORDER_TYPE);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The data source is built with mOrderType, so initData must run before this method.
        mSwipePull = FlashRunPullHelper.createSwipePull(mSwipeRefreshLayout);
        mSwipePull.setDataSource(new AllOrderDataSource(mOrderType));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);

        mSwipePull.setAdapter(mPullRecyAdapter);


        mPullRecyAdapter.setOnItemClickListener(new HFAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder holder, int position) {
                // Rows of type "1" open the buy detail screen, and every other type opens the send
                // detail screen; both receive the order id and this list's order type.
                AllOrderEntity item = mPullRecyAdapter.getItem(position);
                if (TextUtils.equals(item.getType(), "1")) {
                    Intent intent = new Intent(getActivity(), AllBuyOrderDetailActivity.class);
                    intent.putExtra(AllBuyOrderDetailActivity.ORDER_ID, item.getId());
                    intent.putExtra(AllBuyOrderDetailActivity.ORDER_TYPE, mOrderType);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Intent intent = new Intent(getActivity(), AllSendOrderDetailActivity.class);
                    intent.putExtra(AllSendOrderDetailActivity.ORDER_ID, item.getId());
                    intent.putExtra(AllSendOrderDetailActivity.ORDER_TYPE, mOrderType);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        mSwipePull.refresh();
    }

    /**
     * NewOrderDetailActivity posts true after accepting or rejecting an order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Boolean event) {
        // The Boolean value is ignored, so any posted Boolean, true or false, triggers a reload.
        mSwipePull.refresh();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Guards against a result arriving before initView has created the helper; only
                // RESULT_OK under REQUEST_CODE, such as the one requestCompleteOrder sets, causes
                // a reload.
                if (mSwipePull != null) {
                    mSwipePull.refresh();
                }
            }
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.pull_swipe_recyclerview;
    }
}
