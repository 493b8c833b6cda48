package wrap.nilekj.horseman.controller.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wrap.nilekj.horseman.AppDriver;
import wrap.nilekj.horseman.R;
import wrap.nilekj.horseman.Screens;
import wrap.nilekj.horseman.adapter.MainTabAdapter;
import wrap.nilekj.horseman.controller.MainActivity;
import wrap.nilekj.horseman.utils.preference.AccountKey;
import wrap.nilekj.horseman.utils.preference.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void aGoodLoginStoresTheRiderWhomTheUserTabAndTheNewListThenShow() throws Exception {
        MainActivity main = AppDriver.launchLoggedIn();
        // Only the token's length is checked, because its value comes from the backend.
        assertEquals(32, PrefManager.ACCOUNT.get(AccountKey.KEY_TOKEN, "").length());
        assertEquals("张三", PrefManager.ACCOUNT.get(AccountKey.KEY_NAME, ""));
        assertEquals(AppDriver.PHONE, PrefManager.ACCOUNT.get(AccountKey.KEY_PHONE, ""));

        MainTabAdapter tabs = (MainTabAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter();
        assertTrue(AppDriver.texts(tabs.getItem(3).getView()).containsAll(java.util.Arrays.asList("张三", AppDriver.PHONE)));

        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Login alone loads nothing into the new-order list; the pull afterwards fetches ten
        // orders.
        assertEquals(0, list.getAdapter().getItemCount());
        Screens.refresh(list);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aWrongPasswordShowsTheBackendsMessageAndStays() throws Exception {
        MainActivity main = AppDriver.launch();
        LoginActivity login = AppDriver.login(main, AppDriver.PHONE, "654321");
        // The toast comes after the network answer, so the test waits for it instead of checking
        // right after the click.
        AppDriver.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", PrefManager.ACCOUNT.get(AccountKey.KEY_TOKEN, ""));
    }

    @Test
    public void anExpiredTokenClearsTheAccountSoTheNextRefreshAsksForLogin() throws Exception {
        final MainActivity main = AppDriver.launchLoggedIn();
        // Overwriting the stored token stands for one the backend no longer accepts; the in-memory
        // value changes before the refresh reads it.
        PrefManager.ACCOUNT.put(AccountKey.KEY_TOKEN, "expired").apply();
        Screens.refresh((RecyclerView) main.findViewById(R.id.recyclerView));
        // The failed refresh, not the test, starts the login screen, so it is the next activity
        // started from main.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", PrefManager.ACCOUNT.get(AccountKey.KEY_TOKEN, ""));
        assertEquals("", PrefManager.ACCOUNT.get(AccountKey.KEY_NAME, ""));
    }
}
