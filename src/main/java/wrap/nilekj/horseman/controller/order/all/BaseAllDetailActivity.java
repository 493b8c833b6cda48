/*
 * Base for order detail screens that show one map location and offer navigation to it. Subclasses
 * supply their MapView through getMapView, which initView stores; onCreate and the resume, pause,
 * save and destroy overrides then forward each lifecycle step to that view. initMap adds a marker
 * on its first call and recentres on every call, and startMapNavigation binds an icon to an
 * external navigation intent. requestCompleteOrder posts completion and, on success, closes the
 * screen with RESULT_OK.
 */
package wrap.nilekj.horseman.controller.order.all;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import java.net.URISyntaxException;

import wrap.nilekj.horseman.R;
import wrap.nilekj.horseman.controller.base.BaseActivity;
import wrap.nilekj.horseman.entity.RequestEntity;
import wrap.nilekj.horseman.utils.AppUtils;
import wrap.nilekj.horseman.utils.Tip;
import wrap.nilekj.horseman.utils.okhttp.HttpManager;
import wrap.nilekj.horseman.utils.okhttp.callback.JsonCallback;
import wrap.nilekj.horseman.utils.preference.AccountKey;
import wrap.nilekj.horseman.utils.preference.PrefManager;

public abstract class BaseAllDetailActivity extends BaseActivity {

    private MapView mMapView;
    /**
     * Null until the first initMap call; once it is set, later calls do not add another marker.
     */
    private AMap mAMap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMapView is assigned only in initView, so this call needs initView to have run within
        // super.onCreate.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        mMapView = getMapView();
    }

    @Override
    public void initListener() {
        super.initListener();
    }


    public void initMap(double latitude, double longitude) {
        // Only the first call adds the marker and enables the location button, so a later call
        // with new coordinates moves the camera but leaves the marker at the first position.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mAMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.location_marker)))
                    .position(new LatLng(latitude, longitude)));
            mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        }
        // Zoom level 15 is applied on every call, resetting any zoom the user chose.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
    }

    public void startMapNavigation(ImageView view, final String poiname, final double latitude, final double longitude) {
        // The coordinates and name are captured when the listener is set; calling again replaces
        // the listener with the new values.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Apps are tried in a fixed order: the first package checked gets its navi URI
                // with the encoded poiname; otherwise the second gets an intent URI with only the
                // coordinates; otherwise the user sees a toast and a store page for the first
                // package opens.
                if (AppUtils.isAvilible(BaseAllDetailActivity.this, "com.autonavi.minimap")) {
                    //传入指定应用包名
                    try {
                        // Intent.getIntent parses the URI string; a malformed string throws
                        // URISyntaxException, which is caught, so the tap does nothing.
                        Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=示例跑腿&poiname=" + Uri.encode(poiname) + "&lat="
                                + latitude + "&lon=" + longitude + "&dev=0");
                        startActivity(intent); //启动调用
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else if (AppUtils.isAvilible(BaseAllDetailActivity.this, "com.baidu.BaiduMap")) {//传入指定应用包名

                    try {
                        Intent intent = Intent.getIntent("intent://map/navi?location=" + latitude + "," + longitude + "&type=TIME&src=thirdapp.navi.hndist.sydt#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        startActivity(intent); //启动调用
                    } catch (URISyntaxException e) {
                        Log.e("intent", e.getMessage());
                    }
                } else {//未安装
                    //market为路径，id为包名
                    //显示手机上所有的market商店
                    Tip.shortText(BaseAllDetailActivity.this, "您尚未安装高德地图");
                    Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }

            }
        });
    }

    protected void requestCompleteOrder(String orderId) {
        final String token = PrefManager.ACCOUNT.get(AccountKey.KEY_TOKEN, "");

        HttpManager.post()
                .url("https://errand.example/api/mobile/completeOrder")
                .addParams("token", token)
                .addParams("orderId", orderId)
                .enqueue(new JsonCallback<RequestEntity>() {
                    @Override
                    public void onSuccess(int statusCode, RequestEntity requestEntity) throws Exception {
                        if (requestEntity.isSucceed()) {
                            // RESULT_OK lets AllOrderItemFragment.onActivityResult reload its list
                            // once this activity finishes.
                            setResult(RESULT_OK);
                            Tip.shortText(getApplicationContext(), "订单完成");
                            finish();
                        } else {
                            Tip.shortText(getApplicationContext(), requestEntity.respMsg);
                        }
                    }

                    // A network failure shows nothing and leaves the screen open.
                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState  (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy ()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    public abstract MapView getMapView();
}
