/*
 * Runs the rider's home screen: a locked pager of four fragments switched by a bottom navigation
 * bar, plus a loop that reports the rider's location to the server. The location client stores the
 * latest good fix in mLatLonPoint, and the CountTimer callbacks read that shared field through
 * requestUpdatePosition to post it with the stored token. The pager and the bar keep each other in
 * step through their two listeners. Lifecycle methods start and pause the timer and start, stop
 * and release the location client.
 */
package wrap.nilekj.horseman.controller;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import wrap.nilekj.horseman.R;
import wrap.nilekj.horseman.adapter.MainTabAdapter;
import wrap.nilekj.horseman.config.RequestLink;
import wrap.nilekj.horseman.controller.base.BaseActivity;
import wrap.nilekj.horseman.controller.base.BaseFragment;
import wrap.nilekj.horseman.controller.my.MyFragment;
import wrap.nilekj.horseman.controller.order.all.AllOrderFragment;
import wrap.nilekj.horseman.controller.order.news.NewOrderFragment;
import wrap.nilekj.horseman.controller.wallet.WalletFragment;
import wrap.nilekj.horseman.entity.RequestEntity;
import wrap.nilekj.horseman.utils.okhttp.HttpManager;
import wrap.nilekj.horseman.utils.okhttp.callback.JsonCallback;
import wrap.nilekj.horseman.utils.preference.AccountKey;
import wrap.nilekj.horseman.utils.preference.PrefManager;
import wrap.nilekj.horseman.utils.statusbar.Eyes;
import wrap.nilekj.horseman.utils.timer.CountTimer;
import wrap.nilekj.horseman.widget.HackyViewPager;

/**
 * 首页
 */

public class MainActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    HackyViewPager mViewpager;

    @BindView(R.id.navigation)
    BottomNavigationBar mNavigation;
    private MainTabAdapter mAdapter;
    private List<BaseFragment> mFragments;
    /**
     * Latest successful location fix; it stays null until the first one arrives, and
     * requestUpdatePosition sends nothing while it is null.
     */
    LatLonPoint mLatLonPoint;
    private CountTimer mCountTimer;
    /**
     * The position upload still in flight, kept so a newer request or a timer pause or cancel can
     * abort it; null when none is pending.
     */
    private Call updatePositionCall;

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Passing false stops the bar from calling its tab listener, which would otherwise
            // call setCurrentItem back on the pager for the same page.
            mNavigation.selectTab(position, false);
            // Each page sets its own status bar: pages 0 and 3 use light mode over white, page 1
            // red and page 2 orange2; any other index leaves the bar as it is.
            if (position == 0) {
                Eyes.setStatusBarLightMode(MainActivity.this, getResources().getColor(R.color.white));
            } else if (position == 1) {
                Eyes.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.red));
            } else if (position == 2) {
                Eyes.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.orange2));
            }else if(position == 3){
                Eyes.setStatusBarLightMode(MainActivity.this, getResources().getColor(R.color.white));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    BottomNavigationBar.OnTabSelectedListener onTabSelectedListener = new BottomNavigationBar.OnTabSelectedListener() {
        @Override
        public void onTabSelected(int position) {
            // Passing false switches pages without the scroll animation; the page listener then
            // updates the bar selection and the status bar.
            mViewpager.setCurrentItem(position, false);
        }

        @Override
        public void onTabUnselected(int position) {

        }

        @Override
        public void onTabReselected(int position) {

        }
    };
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A failed fix carries zero coordinates, so only a good one is kept.
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                mLatLonPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        mFragments = new ArrayList<>(3);
        mFragments.add(new NewOrderFragment());
        mFragments.add(new AllOrderFragment());
        mFragments.add(new WalletFragment());
        mFragments.add(new MyFragment());
    }

    @Override
    public void initView() {
        super.initView();
        mViewpager.setLocked(true);
        // Reads mFragments, so initData must have filled it first; a limit equal to the page count
        // (4) keeps every fragment alive, so switching tabs does not recreate them.
        mViewpager.setOffscreenPageLimit(mFragments.size());
        mViewpager.setAdapter(mAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager()));
        mViewpager.addOnPageChangeListener(onPageChangeListener);
        mViewpager.setCurrentItem(0);
        mNavigation.setMode(BottomNavigationBar.MODE_FIXED);
        mNavigation.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        mNavigation.setTabSelectedListener(onTabSelectedListener);
        // Items are added in the same order as mFragments, because both listeners treat a tab
        // index and a page index as the same number.
        mNavigation.addItem(new BottomNavigationItem(R.drawable.tab_new_selected, R.string.new_order).setInActiveColorResource(R.color.color_gray1).setActiveColorResource(R.color.red));
        mNavigation.addItem(new BottomNavigationItem(R.drawable.tab_all_selected, R.string.all_order).setInActiveColorResource(R.color.color_gray1).setActiveColorResource(R.color.red));
        mNavigation.addItem(new BottomNavigationItem(R.drawable.tab_wallet_selected, R.string.my_wallet).setInActiveColorResource(R.color.color_gray1).setActiveColorResource(R.color.red));
        mNavigation.addItem(new BottomNavigationItem(R.drawable.tab_user_selected, R.string.user).setInActiveColorResource(R.color.color_gray1).setActiveColorResource(R.color.red));
        // Builds the bar from the items added above, so it has to come after every addItem call.
        mNavigation.initialise();

        // Start, resume and each tick send the current position, while pause and cancel abort any
        // upload still pending; the constructor is given 10 * 1000.
        mCountTimer = new CountTimer(10 * 1000) {
            @Override
            protected void onPause() {
                super.onPause();
                if (updatePositionCall != null && !updatePositionCall.isCanceled()) {
                    updatePositionCall.cancel();
                    updatePositionCall = null;
                }
            }

            @Override
            protected void onCancel() {
                super.onCancel();
                if (updatePositionCall != null && !updatePositionCall.isCanceled()) {
                    updatePositionCall.cancel();
                    updatePositionCall = null;
                }
            }

            @Override
            protected void onTick() {
                super.onTick();
                requestUpdatePosition();
            }

            @Override
            protected void onStart() {
                super.onStart();
                requestUpdatePosition();
            }

            @Override
            protected void onResume() {
                super.onResume();
                requestUpdatePosition();
            }
        };
    }

    @Override
    public void initListener() {
        super.initListener();
        initLocationClient();
    }

    @Override
    public boolean isSwipeBack() {
        return true;
    }

    @Override
    public int layoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the position timer each time the activity comes to the foreground; onStop pauses
        // it again.
        mCountTimer.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Locating is first started in initLocationClient, so this only resumes the updates that
        // onStop halted.
        mLocationClient.startLocation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing the timer also cancels any pending upload through the onPause override set up in
        // initView.
        mCountTimer.pause();
        mLocationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client created in initLocationClient.
        mLocationClient.onDestroy();
    }

    private void requestUpdatePosition() {
        // The previous call is aborted before anything else, so at most one upload is pending, and
        // this happens even when no fix exists yet.
        if (updatePositionCall != null && !updatePositionCall.isCanceled()) {
            updatePositionCall.cancel();
            updatePositionCall = null;
        }
        String token = PrefManager.ACCOUNT.get(AccountKey.KEY_TOKEN, "");
        // Without a fix nothing is sent; the timer's next callback tries again once the listener
        // has stored one.
        if (mLatLonPoint == null) {
            return;
        }
        double longitude = mLatLonPoint.getLongitude();
        double latitude = mLatLonPoint.getLatitude();
        // The returned Call is kept so the next request or a timer pause or cancel can abort it;
        // both callbacks ignore the result.
        updatePositionCall = HttpManager.post()
                .url(RequestLink.UPDATE_POSITION)
                .addParams("token", token)
                .addParams("longitude", longitude)
                .addParams("latitude", latitude)
                .enqueue(new JsonCallback<RequestEntity>() {
                    @Override
                    public void onFailure(Throwable t) {

                    }

                    @Override
                    public void onSuccess(int code, RequestEntity response) throws Exception {

                    }
                });
    }


    /**
     * Called from initListener, so the listener is attached and locating begins once while the
     * screen is being set up.
     */
    private void initLocationClient() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a new fix every 1000 ms; since each success overwrites mLatLonPoint, an upload
        // carries the newest fix received by then.
        mLocationOption.setInterval(1000);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        // Network timeout for the location request, 20000 ms, that is 20 s.
        mLocationOption.setHttpTimeOut(20000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }
}
