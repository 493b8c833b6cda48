package wrap.nilekj.horseman;

import static org.robolectric.Shadows.shadowOf;
import static wrap.nilekj.horseman.AppDriver.fix;
import static wrap.nilekj.horseman.AppDriver.pull;
import static wrap.nilekj.horseman.AppDriver.savePng;
import static wrap.nilekj.horseman.AppDriver.tapTab;
import static wrap.nilekj.horseman.AppDriver.texts;
import static wrap.nilekj.horseman.AppDriver.waitUntil;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stub.backend.BackendStub;
import wrap.nilekj.horseman.adapter.MainTabAdapter;
import wrap.nilekj.horseman.controller.MainActivity;

/**
 * The start command: the backend stand-in with the sample data, the app from its launcher intent,
 * a login with the sample rider, then each tab printed and saved as target/tab-N.png, and the first
 * order in delivery opened, printed and saved as target/detail.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        final BackendStub backend = AppDriver.startBackend();
        try {
            final MainActivity main = AppDriver.launchLoggedIn();
            System.out.println("logged in as " + AppDriver.PHONE);

            fix(main, 30.2741, 120.1551);
            // Advancing the main looper's clock lets timed work due within ten seconds run; the
            // next line waits until the position has reached the backend.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            waitUntil(() -> backend.position(AppDriver.PHONE) != null);
            final RecyclerView newOrders = main.findViewById(R.id.recyclerView);
            // The new-order list is empty after login, so its refresh listener is run directly to
            // load orders.
            pull((SwipeRefreshLayout) main.findViewById(R.id.swipeRefreshLayout));
            waitUntil(() -> newOrders.getAdapter().getItemCount() > 0);

            ViewPager pager = main.findViewById(R.id.viewpager);
            MainTabAdapter tabs = (MainTabAdapter) pager.getAdapter();
            for (int i = 0; i < tabs.getCount(); i++) {
                tapTab(main, i);
                // Tab 1 holds the orders in delivery; its list is loaded here so the screenshot
                // and the row tap below find rows.
                if (i == 1) {
                    SwipeRefreshLayout orders = tabs.getItem(i).getView().findViewById(R.id.swipeRefreshLayout);
                    pull(orders);
                    // Waiting on the spinner, not on the row count, also passes when the list
                    // loads empty.
                    waitUntil(() -> !orders.isRefreshing());
                }
                System.out.println("== tab " + (i + 1) + ": " + texts(tabs.getItem(i).getView()));
                savePng(main, new File("target/tab-" + (i + 1) + ".png"));
            }

            // Position 0 must exist in this list, or findViewHolderForAdapterPosition returns null
            // and the click fails.
            RecyclerView delivering = tabs.getItem(1).getView().findViewById(R.id.recyclerView);
            delivering.findViewHolderForAdapterPosition(0).itemView.performClick();
            // The detail class depends on the order's kind, so it is read from the started intent
            // instead of being named here.
            String name = shadowOf(main).peekNextStartedActivity().getComponent().getClassName();
            final Activity detail = AppDriver.next(main, Class.forName(name).asSubclass(Activity.class));
            // The total price is filled in once the detail request answers, so its text marks the
            // screen as loaded.
            waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_all_price)).length() > 0);
            System.out.println("== detail: " + texts(detail.getWindow().getDecorView()));
            savePng(detail, new File("target/detail.png"));
        } finally {
            // Stop runs even on failure, so the activity and the backend's port do not outlive the
            // run.
            AppDriver.stop();
        }
    }
}
