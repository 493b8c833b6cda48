/*
 * Checks the all-orders tab, whose three lists hold the logged-in rider's orders in delivery,
 * completed and rejected. Setup logs in, opens that tab and loads all three lists, so each test
 * starts from rows already shown. The tests open buy and send order details, complete a send order
 * and follow it into the completed list, and check that navigation falls back to the app market
 * while the map app is missing.
 */
package wrap.nilekj.horseman.controller.order.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wrap.nilekj.horseman.Screens.ids;
import static wrap.nilekj.horseman.Screens.orderList;
import static wrap.nilekj.horseman.Screens.text;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wrap.nilekj.horseman.AppDriver;
import wrap.nilekj.horseman.R;
import wrap.nilekj.horseman.Screens;
import wrap.nilekj.horseman.controller.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AllOrderFragmentTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppDriver.startBackend();
        main = AppDriver.launchLoggedIn();
        AppDriver.tapTab(main, 1);
        // All three pages are refreshed so any test can read any list without loading it itself.
        for (int page = 0; page < 3; page++) {
            Screens.refresh(orderList(main, page));
        }
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void theThreeListsShowTheRidersOrdersByState() {
        // Compared as sets, because the row order is not part of what is checked.
        assertEquals(new HashSet<>(Arrays.asList("2001", "2002")), new HashSet<>(ids(orderList(main, 0))));
        assertEquals(new HashSet<>(Arrays.asList("2003", "2004")), new HashSet<>(ids(orderList(main, 1))));
        assertEquals(new HashSet<>(Arrays.asList("2005", "2006")), new HashSet<>(ids(orderList(main, 2))));
        RecyclerView await = orderList(main, 0);
        View buyRow = await.findViewHolderForAdapterPosition(ids(await).indexOf("2001")).itemView;
        View sendRow = await.findViewHolderForAdapterPosition(ids(await).indexOf("2002")).itemView;
        // Rows differ by order kind: the buy order 2001 hides the from-name view, while the send
        // order 2002 shows it.
        assertEquals(View.GONE, buyRow.findViewById(R.id.tv_from_name).getVisibility());
        assertEquals(View.VISIBLE, sendRow.findViewById(R.id.tv_from_name).getVisibility());
    }

    @Test
    public void aSendOrderInDeliveryCompletesIntoTheCompletedList() throws Exception {
        final RecyclerView await = orderList(main, 0);
        final AllSendOrderDetailActivity send = Screens.open(main, await, "2002", AllSendOrderDetailActivity.class);
        // The detail fields fill only once the detail request returns, so the total price serves
        // as the loaded signal.
        AppDriver.waitUntil(() -> !text(send, R.id.tv_all_price).isEmpty());
        assertEquals("￥10.0", text(send, R.id.tv_all_price));
        assertEquals("0.5公斤", text(send, R.id.tv_weight));
        assertEquals("订单号码   T202505190102", text(send, R.id.tv_trade_no));

        send.findViewById(R.id.tv_complete_order).performClick();
        // Completing finishes the detail screen with RESULT_OK; the list does not change until
        // that result is delivered.
        AppDriver.waitUntil(send::isFinishing);
        assertEquals("订单完成", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        // Robolectric does not pass results between activities by itself, so the result is handed
        // to main here, after which 2002 leaves the in-delivery list.
        Screens.returnResult(main, send);
        AppDriver.waitUntil(() -> !ids(await).contains("2002"));
        // The completed list keeps its old rows until it is refreshed, so it is pulled before
        // checking for 2002.
        Screens.refresh(orderList(main, 1));
        assertTrue(ids(orderList(main, 1)).contains("2002"));
    }

    @Test
    public void aBuyOrderShowsItsOwnDetailWithTheCompleteButtonOnlyInDelivery() throws Exception {
        final AllBuyOrderDetailActivity await = Screens.open(main, orderList(main, 0), "2001", AllBuyOrderDetailActivity.class);
        AppDriver.waitUntil(() -> !text(await, R.id.tv_all_price).isEmpty());
        assertEquals("肯德基全家桶 1份", text(await, R.id.tv_product_name));
        assertEquals("￥98.0", text(await, R.id.tv_all_price));
        // In delivery the complete button shows, while the completed order 2003 below hides it.
        assertEquals(View.VISIBLE, await.findViewById(R.id.tv_complete_order).getVisibility());

        final AllBuyOrderDetailActivity done = Screens.open(main, orderList(main, 1), "2003", AllBuyOrderDetailActivity.class);
        AppDriver.waitUntil(() -> !text(done, R.id.tv_all_price).isEmpty());
        assertEquals("￥50.0", text(done, R.id.tv_all_price));
        assertEquals(View.GONE, done.findViewById(R.id.tv_complete_order).getVisibility());
        // Tapped through a real touch on its shown word, so the test covers whichever view carries
        // the back text.
        Screens.tapWord(done, "返回");
        assertTrue(done.isFinishing());
    }

    @Test
    public void navigationOpensTheMarketWithoutAMapAndAMapOnceInstalled() throws Exception {
        final AllSendOrderDetailActivity send = Screens.open(main, orderList(main, 0), "2002", AllSendOrderDetailActivity.class);
        AppDriver.waitUntil(() -> !text(send, R.id.tv_all_price).isEmpty());
        // Without the map app installed, the tap shows a toast and opens the market page for that
        // package.
        Screens.tapWord(send, "导航");
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        Intent market = shadowOf(send).getNextStartedActivity();
        assertEquals("market://details?id=com.autonavi.minimap", market.getDataString());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing the package in the shadow package manager makes the same action start a
        // navigation intent instead.
        shadowOf(send.getPackageManager()).installPackage(amap);
        send.findViewById(R.id.iv_navigation).performClick();
        assertTrue(shadowOf(send).getNextStartedActivity().getDataString().startsWith("androidamap://navi?"));
    }
}
