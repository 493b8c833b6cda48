/*
 * Detail screen for a buy-for-me order. initData reads the order type and id from the launching
 * intent. initView shows the complete button and map area only when the type equals
 * AllOrderItemFragment.ORDER_AWAIT, and initListener requests the detail. A successful reply
 * centres the map and wires the navigation icon through base-class helpers, then fills in the
 * product, addresses, contact, price, trade number and order time. A refused reply or a failure
 * shows a toast.
 */
package wrap.nilekj.horseman.controller.order.all;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.MapView;

import wrap.nilekj.horseman.R;
import wrap.nilekj.horseman.config.RequestLink;
import wrap.nilekj.horseman.entity.BuyOrderDetailEntity;
import wrap.nilekj.horseman.entity.RequestEntity;
import wrap.nilekj.horseman.utils.DateUtils;
import wrap.nilekj.horseman.utils.Tip;
import wrap.nilekj.horseman.utils.okhttp.HttpManager;
import wrap.nilekj.horseman.utils.okhttp.callback.JsonCallback;
import wrap.nilekj.horseman.utils.preference.AccountKey;
import wrap.nilekj.horseman.utils.preference.PrefManager;

/**
 * 代购订单详情; the complete button and the map show only for orders in delivery (type 1).
 */
public class AllBuyOrderDetailActivity extends BaseAllDetailActivity {

    /**
     * These are the intent extra keys for launching this screen; callers put an int type and a
     * String id under them.
     */
    public static final String ORDER_TYPE = "order_type";
    public static final String ORDER_ID = "order_id";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_from_address)
    TextView tvFromAddress;
    @BindView(R.id.tv_to_address)
    TextView tvToAddress;
    @BindView(R.id.tv_to_user)
    TextView tvToUser;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_trade_no)
    TextView tvTradeNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_complete_order)
    TextView tvCompleteOrder;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.rl_mapview)
    RelativeLayout rlMapView;
    private int mOrderType;
    private String mOrderId;

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // A missing type reads as 0 and a missing id as null.
        mOrderType = intent.getIntExtra(ORDER_TYPE, 0);
        mOrderId = intent.getStringExtra(ORDER_ID);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("订单详情");
        if (mOrderType == AllOrderItemFragment.ORDER_AWAIT) {
            tvCompleteOrder.setVisibility(View.VISIBLE);
            rlMapView.setVisibility(View.VISIBLE);
        } else {
            tvCompleteOrder.setVisibility(View.GONE);
            rlMapView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The request starts in initListener, the last of BaseActivity's hooks, so the id read in
        // initData is already set.
        requestOrderDetail();
    }

    @OnClick({R.id.iv_back, R.id.tv_complete_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_complete_order:
                // Completion goes through the base class, using the id read at start-up.
                requestCompleteOrder(mOrderId);
                break;
        }
    }

    private void requestOrderDetail() {

        // An absent token is sent as an empty string, and the server's reply decides what happens
        // then.
        final String token = PrefManager.ACCOUNT.get(AccountKey.KEY_TOKEN, "");

        HttpManager.post()
                .url(RequestLink.RUN_ORDER_DETAIL)
                .addParams("orderId", mOrderId)
                .addParams("token", token)
                .enqueue(new JsonCallback<RequestEntity<BuyOrderDetailEntity>>() {
                    @Override
                    public void onSuccess(int statusCode, RequestEntity<BuyOrderDetailEntity> requestEntity) throws Exception {

                        BuyOrderDetailEntity entity = requestEntity.data;
                        if (requestEntity.isSucceed() && entity != null) {

                            // The map and the navigation both take the order's coordinates;
                            // navigation also gets the delivery address text.
                            initMap(entity.getLatitude(), entity.getLongitude());
                            startMapNavigation(ivNavigation, entity.getTo_address().getAddress(), entity.getLatitude(), entity.getLongitude());

                            tvProductName.setText(entity.getProduct_name());
                            tvFromAddress.setText(entity.getFrom_address().getAddress());
                            tvToAddress.setText(entity.getTo_address().getAddress());
                            tvToUser.setText(entity.getTo_address().getName() + "   " + entity.getTo_address().getPhone());

                            // The total adds amount and predict_price as doubles with no rounding
                            // or formatting; for example, 8.0 and 25.5 show as ￥33.5.
                            tvAllPrice.setText("￥" + (entity.getAmount() + entity.getPredict_price()));
                            tvTradeNo.setText("订单号码   " + entity.getTrade_no());
                            // create_time is in seconds, so it is scaled by 1000L into
                            // milliseconds. The long literal keeps the product in long arithmetic
                            // even if the getter returns an int.
                            tvOrderTime.setText("下单时间   " + DateUtils.formatDate(entity.getCreate_time() * 1000L));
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

    /**
     * Supplies the bound map view that the base class asks for.
     */
    @Override
    public MapView getMapView() {
        return mMapView;
    }

    @Override
    public int layoutResID() {
        return R.layout.activity_all_buy_order_detail;
    }
}
