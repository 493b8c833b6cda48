/*
 * Drives the new-order list of a logged-in MainActivity under Robolectric against a backend
 * started for each test. It checks paging, the detail screen for two order types, where accepted
 * and rejected orders move, and the toasts for a refused or unreachable request. setUp starts the
 * backend, logs in, finds the list and refreshes it. Each test then waits on background loads with
 * AppDriver.waitUntil before asserting.
 */
package wrap.nilekj.horseman.controller.order.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wrap.nilekj.horseman.Screens.text;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wrap.nilekj.horseman.AppDriver;
import wrap.nilekj.horseman.R;
import wrap.nilekj.horseman.Screens;
import wrap.nilekj.horseman.controller.MainActivity;
import wrap.nilekj.horseman.utils.DateUtils;
import wrap.nilekj.horseman.utils.okhttp.HttpManager;

@RunWith(RobolectricTestRunner.class)
public class NewOrderFragmentTest {
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        AppDriver.startBackend();
        main = AppDriver.launchLoggedIn();
        // findViewById gives the first view with this id in the tree, and the tests treat it as
        // the new-order list, apart from the lists reached through Screens.orderList.
        list = main.findViewById(R.id.recyclerView);
        // Loads the first page before each test, so every test starts from a filled list.
        Screens.refresh(list);
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void theListShowsTenAndLoadsTheOtherTwoAtItsEnd() throws Exception {
        // The first page holds ten of the twelve new orders in the order the test expects: 1012 on
        // top, and 1001 last once the second page has come.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("1012", Screens.ids(list).get(0));
        // Row 0 is order 1012, whose detail below shows a weight rather than a product; its row
        // text must contain this bracketed tag.
        assertTrue(AppDriver.texts(list.getChildAt(0)).contains("[取]"));
        // Scrolling far past the end makes the last row visible, which starts the load of the next
        // page. That load ends asynchronously, hence the wait before counting twelve.
        list.scrollBy(0, 100000);
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("1001", Screens.ids(list).get(11));
    }

    @Test
    public void aRowOpensItsDetailWithTheFieldsOfItsType() throws Exception {
        final NewOrderDetailActivity buy = Screens.open(main, list, "1011", NewOrderDetailActivity.class);
        // The detail fills its fields only after its own request answers, so an empty total-money
        // text marks a screen still loading.
        AppDriver.waitUntil(() -> !text(buy, R.id.tv_all_money).isEmpty());
        assertEquals("水果拼盘 1份", text(buy, R.id.tv_type_content));
        assertEquals("￥53.0", text(buy, R.id.tv_all_money));
        // Order 1011 names a product and keeps the estimate-cost row visible; 1012 below shows a
        // weight and hides that row.
        assertEquals(View.VISIBLE, buy.findViewById(R.id.ll_estimate_cost).getVisibility());

        final NewOrderDetailActivity send = Screens.open(main, list, "1012", NewOrderDetailActivity.class);
        AppDriver.waitUntil(() -> !text(send, R.id.tv_all_money).isEmpty());
        assertEquals("3.0公斤", text(send, R.id.tv_type_content));
        assertEquals("￥11.0", text(send, R.id.tv_all_money));
        assertEquals("￥11.0", text(send, R.id.tv_running_fee));
        // Compared with formatDate on the same seconds text rather than a fixed string, so the
        // check holds in any time zone.
        assertEquals(DateUtils.formatDate("1747718400"), text(send, R.id.tv_take_time));
        assertEquals(View.GONE, send.findViewById(R.id.ll_estimate_cost).getVisibility());
    }

    @Test
    public void acceptingMovesTheOrderToTheOnesInDeliveryAndRejectingToTheRejected() throws Exception {
        // Accepts 1012 and rejects 1011 through their detail screens; decide waits until each
        // screen finishes and the lists reload.
        decide("1012", R.id.tv_accept, "接单成功");
        decide("1011", R.id.tv_reject, "拒单成功");
        assertFalse(Screens.ids(list).contains("1012"));
        assertFalse(Screens.ids(list).contains("1011"));
        // List 0 is the in-delivery list and list 2 is the rejected one.
        assertTrue(Screens.ids(Screens.orderList(main, 0)).contains("1012"));
        assertTrue(Screens.ids(Screens.orderList(main, 2)).contains("1011"));
    }

    @Test
    public void anOrderTheBackendRefusesShowsItsMessageAndStays() throws Exception {
        // Two detail screens for the same order 1012: the copy is built from the first one's
        // intent before the first accepts. Its own accept then meets an order that is no longer
        // new, and the backend refuses it.
        NewOrderDetailActivity first = Screens.open(main, list, "1012", NewOrderDetailActivity.class);
        final NewOrderDetailActivity again = Robolectric.buildActivity(NewOrderDetailActivity.class, first.getIntent()).setup().get();
        first.findViewById(R.id.tv_accept).performClick();
        AppDriver.waitUntil(first::isFinishing);
        again.findViewById(R.id.tv_accept).performClick();
        AppDriver.waitUntil(() -> "订单状态不允许此操作".equals(ShadowToast.getTextOfLatestToast()));
        // A refused request shows the backend's message as a toast and leaves the screen open.
        assertFalse(again.isFinishing());

        // Pointing the HTTP host property at port 1 on the loopback address makes the next request
        // fail to connect, which must give the network-error toast instead.
        System.setProperty(HttpManager.HOST_PROPERTY, "http://127.0.0.1:1");
        again.findViewById(R.id.tv_reject).performClick();
        AppDriver.waitUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    /**
     * Opens the detail of order id, clicks button, and checks the toast and the RESULT_OK code.
     * Screens.returnResult then hands the detail's result back to main. The two waits cover the
     * new-order list dropping id and the delivery list's refresh ending, so callers see settled
     * lists.
     */
    private void decide(String id, int button, String toast) throws Exception {
        final NewOrderDetailActivity detail = Screens.open(main, list, id, NewOrderDetailActivity.class);
        detail.findViewById(button).performClick();
        AppDriver.waitUntil(detail::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        Screens.returnResult(main, detail);
        AppDriver.waitUntil(() -> !Screens.ids(list).contains(id));
        // The cast assumes the delivery list's direct parent is a SwipeRefreshLayout; once its
        // spinner stops, that list has finished reloading.
        AppDriver.waitUntil(() -> !((android.support.v4.widget.SwipeRefreshLayout) Screens.orderList(main, 0).getParent()).isRefreshing());
    }
}
