package wrap.nilekj.horseman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wrap.nilekj.horseman.adapter.MainTabAdapter;
import wrap.nilekj.horseman.adapter.PullRecyAdpater;
import wrap.nilekj.horseman.controller.MainActivity;
import wrap.nilekj.horseman.entity.AllOrderEntity;
import wrap.nilekj.horseman.entity.NewOrderEntity;

/**
 * What the tests read off the screens.
 */
public class Screens {

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The list of the all-orders tab's page: 0 in delivery, 1 completed, 2 rejected.
     */
    public static RecyclerView orderList(MainActivity main, int page) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        return ((MainTabAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Pulls the list and waits until it has loaded.
     */
    public static void refresh(RecyclerView list) throws Exception {
        final SwipeRefreshLayout layout = (SwipeRefreshLayout) list.getParent();
        AppDriver.pull(layout);
        AppDriver.waitUntil(() -> !layout.isRefreshing());
    }

    public static List<String> ids(RecyclerView list) {
        PullRecyAdpater<?> adapter = (PullRecyAdpater<?>) list.getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            ids.add(item instanceof AllOrderEntity ? ((AllOrderEntity) item).getId() : ((NewOrderEntity) item).getId());
        }
        return ids;
    }

    /**
     * Taps the row of that order and opens the screen it starts.
     */
    public static <T extends Activity> T open(MainActivity main, RecyclerView list, String id, Class<T> type)
            throws Exception {
        list.scrollToPosition(ids(list).indexOf(id));
        AppDriver.waitUntil(() -> true);
        list.findViewHolderForAdapterPosition(ids(list).indexOf(id)).itemView.performClick();
        return AppDriver.next(main, type);
    }

    /**
     * Hands the finished screen's result back to the one that started it, as the system does.
     */
    public static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Taps the middle of the word shown on the screen, as a finger does, and lets the tap run.
     */
    public static void tapWord(Activity activity, String word) {
        View root = activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
