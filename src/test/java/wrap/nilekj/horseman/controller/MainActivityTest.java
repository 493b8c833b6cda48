package wrap.nilekj.horseman.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.amap.api.location.AMapLocation;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stub.backend.BackendStub;
import wrap.nilekj.horseman.AppDriver;
import wrap.nilekj.horseman.HorsemanApplication;
import wrap.nilekj.horseman.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void theLauncherShowsFourTabsThatTheBottomBarSwitches() throws Exception {
        MainActivity main = AppDriver.launch();
        assertTrue(main.getApplication() instanceof HorsemanApplication);
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // Expected status-bar colour for each tab, indexed by tab position.
        int[] statusBar = {R.color.white, R.color.red, R.color.orange2, R.color.white};
        // Going from 3 down to 0 makes each tap move away from the page shown before, so every
        // assertion checks a real switch.
        for (int tab = 3; tab >= 0; tab--) {
            AppDriver.tapTab(main, tab);
            assertEquals(tab, pager.getCurrentItem());
            assertEquals(main.getResources().getColor(statusBar[tab]), main.getWindow().getStatusBarColor());
        }
    }

    @Test
    public void aFixReachesTheBackendAsTheRidersPositionAtTheNextTick() throws Exception {
        MainActivity main = AppDriver.launchLoggedIn();
        // Lets the timed work pending since login run first, so the fix below must wait for a
        // later tick.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        AppDriver.fix(main, 30.2741, 120.1551);
        AMapLocation failed = new AMapLocation("");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        main.mLocationListener.onLocationChanged(failed);
        // The app holds the fix instead of sending it at once, so nothing has arrived before the
        // looper moves on.
        assertEquals(null, backend.position(AppDriver.PHONE));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        AppDriver.waitUntil(() -> backend.position(AppDriver.PHONE) != null);
        // The backend stores longitude first, so the pair reads 120.1551 then 30.2741.
        assertArrayEquals(new double[]{120.1551, 30.2741}, backend.position(AppDriver.PHONE), 1e-9);
    }
}
