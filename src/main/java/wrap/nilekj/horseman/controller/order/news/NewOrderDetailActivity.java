/*
 * Shows one incoming order's details and lets the rider accept or reject it. The order id and type
 * arrive as intent extras. initListener sends the detail request, and its callback fills the text
 * views according to the type and centres the map on the order's coordinates. The accept and
 * reject buttons post the order id with the stored token. On success the activity returns
 * RESULT_OK, posts true on EventBus and closes. The map view has its own lifecycle, which the
 * activity forwards from onCreate through onDestroy.
 */
package wrap.nilekj.horseman.controller.order.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

import wrap.nilekj.horseman.R;
import wrap.nilekj.horseman.config.RequestLink;
import wrap.nilekj.horseman.controller.base.BaseActivity;
import wrap.nilekj.horseman.entity.OrderDetailEntity;
import wrap.nilekj.horseman.entity.RequestEntity;
import wrap.nilekj.horseman.utils.DateUtils;
import wrap.nilekj.horseman.utils.Tip;
import wrap.nilekj.horseman.utils.okhttp.HttpManager;
import wrap.nilekj.horseman.utils.okhttp.callback.JsonCallback;
import wrap.nilekj.horseman.utils.preference.AccountKey;
import wrap.nilekj.horseman.utils.preference.PrefManager;

public class NewOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_type_content)
    TextView tvTypeContent;
    @BindView(R.id.tv_address1_title)
    TextView tvAddress1Title;
    @BindView(R.id.tv_address1_content)
    TextView tvAddress1Content;
    @BindView(R.id.tv_address2_title)
    TextView tvAddress2Title;
    @BindView(R.id.tv_address2_content)
    TextView tvAddress2Content;
    @BindView(R.id.tv_running_fee)
    TextView tvRunningFee;
    @BindView(R.id.tv_estimate_cost)
    TextView tvEstimateCost;
    @BindView(R.id.ll_estimate_cost)
    LinearLayout llEstimateCost;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_take_time)
    TextView tvTakeTime;
    @BindView(R.id.ll_take_time)
    LinearLayout llTakeTime;
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Extra keys. NewOrderFragment fills both from the tapped list item before it starts this
     * activity.
     */
    public static final String ORDER_ID = "order_id";
    public static final String ORDER_TYPE = "order_type";

    /**
     * Both come from the launching intent and stay null if the extra is absent. mOrderType is
     * compared as a string, "1" or "2".
     */
    String mOrderId;
    String mOrderType;

    /**
     * Stays null until the first successful detail response, which lets initMap tell a first call
     * from a repeat.
     */
    private AMap mAMap;

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra(ORDER_ID);
        mOrderType = intent.getStringExtra(ORDER_TYPE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs this forward, with the saved state, before it can draw. The lifecycle
        // overrides below forward onResume, onPause, onSaveInstanceState and onDestroy in the same
        // way.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("订单详情");
    }

    @Override
    public void initListener() {
        super.initListener();
        // The detail request starts here, so it runs once each time the activity is created, not
        // on every resume.
        requestOrderDetail();
    }

    private void requestOrderDetail() {
        // An absent token is sent as an empty string, and the server's reply then decides between
        // success and the message shown.
        String token = PrefManager.ACCOUNT.get(AccountKey.KEY_TOKEN, "");
        HttpManager.post()
                .url(RequestLink.ORDER_DETAIL)
                .addParams("orderId", mOrderId)
                .addParams("token", token)
                .enqueue(new JsonCallback<RequestEntity<OrderDetailEntity>>() {
                    @Override
                    public void onFailure(Throwable t) {
                        Tip.shortText(getApplicationContext(), "网络异常");
                    }

                    @Override
                    public void onSuccess(int statusCode, RequestEntity<OrderDetailEntity> requestEntity) throws Exception {
                        OrderDetailEntity orderDetailEntity = requestEntity.data;
                        // The views are filled only when the data body is non-null and the success
                        // flag is set. Otherwise the server's respMsg is shown and the views keep
                        // their layout defaults.
                        if (orderDetailEntity != null && requestEntity.isSucceed()) {
                            double latitude = orderDetailEntity.getLatitude();
                            double longitude = orderDetailEntity.getLongitude();
                            // The map is centred before the type branches, so it appears even when
                            // the type is neither "1" nor "2".
                            initMap(latitude, longitude);
                            if (TextUtils.equals(mOrderType, "1")) {
                                tvTypeName.setText("[代购]");
                                tvTypeContent.setText(orderDetailEntity.getProduct_name());
                                tvAddress1Title.setText("[买]");
                                tvAddress1Content.setText(orderDetailEntity.getFrom_address());
                                tvAddress2Title.setText("[收]");
                                tvAddress2Content.setText(orderDetailEntity.getTo_address());

                                // Type "1" shows the estimate row and hides the take-time row, and
                                // type "2" does the reverse. Each branch sets both rows
                                // explicitly.
                                llEstimateCost.setVisibility(View.VISIBLE);
                                tvRunningFee.setText("￥" + orderDetailEntity.getAmount());
                                tvEstimateCost.setText("￥" + orderDetailEntity.getPredict_price());
                                // The total is summed as BigDecimal values built from the fee and
                                // the estimate, which keeps decimal digits exact. A fee of 0.1 and
                                // an estimate of 0.2 show 0.3, where adding the doubles directly
                                // would give 0.30000000000000004.
                                BigDecimal allMoney = BigDecimal.valueOf(orderDetailEntity.getAmount()).add(BigDecimal.valueOf(orderDetailEntity.getPredict_price()));
                                tvAllMoney.setText("￥" + allMoney);
                                llTakeTime.setVisibility(View.GONE);
                            } else if (TextUtils.equals(mOrderType, "2")) {
                                tvTypeName.setText("[重量]");
                                tvTypeContent.setText(orderDetailEntity.getWeight()+"公斤");
                                tvAddress1Title.setText("[取]");
                                tvAddress1Content.setText(orderDetailEntity.getFrom_address());
                                tvAddress2Title.setText("[送]");
                                tvAddress2Content.setText(orderDetailEntity.getTo_address());

                                llEstimateCost.setVisibility(View.GONE);
                                tvRunningFee.setText("￥" + orderDetailEntity.getAmount());
                                // With no purchase cost, the total is the running fee alone.
                                tvAllMoney.setText("￥" + orderDetailEntity.getAmount());
                                llTakeTime.setVisibility(View.VISIBLE);
                                tvTakeTime.setText(DateUtils.formatDate(orderDetailEntity.getGet_time()));
                            }
                        } else {
                            Tip.shortText(getApplicationContext(), requestEntity.respMsg);
                        }
                    }
                });
    }

    private void initMap(double latitude, double longitude) {
        // The marker and the location button are set up only on the first call. Later calls only
        // move the camera.
        if (mAMap == null) {
            mAMap = mapView.getMap();
            mAMap.clear();
            // 地图标记
            Bitmap locationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.location_marker);
            // Anchor 0.5, 0.5 places the centre of the icon on the order's position.
            mAMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(locationBitmap))
                    .position(new LatLng(latitude, longitude)));
            mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        }
        // Zoom 16 is applied on every call, together with the new centre.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));
    }

    @Override
    public int layoutResID() {
        return R.layout.activity_new_order_detail;
    }


    /**
     * mapView is listed, but only back, reject and accept have cases, so a tap on the map falls
     * through the switch with no effect.
     */
    @OnClick({R.id.iv_back, R.id.tv_reject, R.id.tv_accept,R.id.mapView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reject:
                // Reject passes 2 and accept passes 1. requestOrder picks the endpoint and the
                // success text from that number.
                requestOrder(2);
                break;
            case R.id.tv_accept:
                requestOrder(1);
                break;
        }
    }

    /**
     * A type of 1 selects ACCEPT_ORDER. Any other value, such as 2 from the reject button, selects
     * REJECT_ORDER. Both requests send the same token and order id.
     */
    private void requestOrder(final int type) {
        String url = RequestLink.ACCEPT_ORDER;
        if(type!=1){
            url = RequestLink.REJECT_ORDER;
        }
        String token = PrefManager.ACCOUNT.get(AccountKey.KEY_TOKEN, "");
        HttpManager.post().url(url).addParams("token", token)
                .addParams("orderId", mOrderId)
                .enqueue(new JsonCallback<RequestEntity>() {
                    @Override
                    public void onFailure(Throwable t) {
                        Tip.shortText(getApplicationContext(), "网络异常");
                    }

                    @Override
                    public void onSuccess(int statusCode, RequestEntity requestEntity) throws Exception {
                        if (requestEntity.isSucceed()) {
                            // RESULT_OK lets NewOrderFragment, which started this activity with
                            // startActivityForResult, refresh its list. The EventBus post of true
                            // reaches any subscribers to Boolean events.
                            setResult(RESULT_OK);
                            EventBus.getDefault().post(true);
                            Tip.shortText(getApplicationContext(), type == 1 ? "接单成功" : "拒单成功");
                            // finish comes after setResult so the result is delivered as the
                            // activity closes.
                            finish();
                        } else {
                            Tip.shortText(getApplicationContext(), requestEntity.respMsg);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
