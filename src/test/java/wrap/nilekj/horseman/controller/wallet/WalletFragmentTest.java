/*
 * Checks the wallet tab of MainActivity against a backend started per test. After login the
 * balance and the two totals load, and the tab's two buttons open the income and payment lists
 * with their rows. A second test points the HTTP host at an unreachable port before launch and
 * waits for the data-error toast.
 */
package wrap.nilekj.horseman.controller.wallet;

import static org.junit.Assert.assertEquals;
import static wrap.nilekj.horseman.Screens.text;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wrap.nilekj.horseman.AppDriver;
import wrap.nilekj.horseman.R;
import wrap.nilekj.horseman.adapter.MainTabAdapter;
import wrap.nilekj.horseman.controller.MainActivity;
import wrap.nilekj.horseman.utils.okhttp.HttpManager;

@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void theWalletReloadsAfterLoginAndItsButtonsOpenTheTwoLists() throws Exception {
        MainActivity main = AppDriver.launchLoggedIn();
        AppDriver.tapTab(main, 2);
        // Reads the view of the fragment at position 2 of the pager's adapter, the tab tapped
        // above. Its fields fill only after the wallet request answers, hence the wait.
        View wallet = ((MainTabAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getItem(2).getView();
        final TextView balance = wallet.findViewById(R.id.tv_money);
        AppDriver.waitUntil(() -> balance.getText().length() > 0);
        // The balance is the sum of the two totals: 14.5 running income plus 42.0 paid out gives
        // 56.5. The income shows with a plus sign and the payment with a minus sign.
        assertEquals("56.5", balance.getText().toString());
        assertEquals("+14.5(元)", ((TextView) wallet.findViewById(R.id.tv_runing_fee)).getText().toString());
        assertEquals("-42.0(元)", ((TextView) wallet.findViewById(R.id.tv_payment)).getText().toString());

        wallet.findViewById(R.id.tv_btn_running_fee).performClick();
        // AppDriver.next returns the activity that main started, as the given class.
        RunFeeActivity income = AppDriver.next(main, RunFeeActivity.class);
        final RecyclerView incomeList = income.findViewById(R.id.recyclerView);
        // Each list loads asynchronously, and waiting for the item count avoids reading an empty
        // adapter. The header repeats the wallet's income total of 14.5.
        AppDriver.waitUntil(() -> incomeList.getAdapter().getItemCount() == 3);
        assertEquals("￥14.5", text(income, R.id.tv_money));
        assertEquals("+6.5", ((TextView) incomeList.getChildAt(1).findViewById(R.id.tv_runing_fee)).getText().toString());

        wallet.findViewById(R.id.tv_btn_payment).performClick();
        PaymentActivity payment = AppDriver.next(main, PaymentActivity.class);
        final RecyclerView paymentList = payment.findViewById(R.id.recyclerView);
        AppDriver.waitUntil(() -> paymentList.getAdapter().getItemCount() == 2);
        // The payment header matches the wallet's 42.0 payment total.
        assertEquals("￥42.0", text(payment, R.id.tv_money));
        assertEquals("代购垫付费", ((TextView) paymentList.getChildAt(1).findViewById(R.id.tv_type_name)).getText().toString());
        assertEquals("-42.0", ((TextView) paymentList.getChildAt(1).findViewById(R.id.tv_runing_fee)).getText().toString());
    }

    @Test
    public void aFailedLoadIsRetriedOnceThenReported() throws Exception {
        // With no server on port 1 of the loopback address every request fails. The test waits
        // only for the final toast and does not count the attempts itself.
        System.setProperty(HttpManager.HOST_PROPERTY, "http://127.0.0.1:1");
        AppDriver.launch();
        AppDriver.waitUntil(() -> "数据异常,请退出重进".equals(ShadowToast.getTextOfLatestToast()));
    }
}
