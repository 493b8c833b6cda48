package wrap.nilekj.horseman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.backend.BackendStub;
import wrap.nilekj.horseman.controller.MainActivity;
import wrap.nilekj.horseman.controller.login.LoginActivity;
import wrap.nilekj.horseman.utils.okhttp.HttpManager;
import wrap.nilekj.horseman.utils.preference.PrefManager;

/**
 * Drives the app under Robolectric the way a rider would: the start command and the tests use it.
 */
public class AppDriver {

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    private static BackendStub sBackend;
    private static ActivityController<? extends Activity> sMain;

    /**
     * Starts the backend stand-in with the sample data on a free port, points the app at it and
     * forgets any stored rider.
     */
    public static BackendStub startBackend() throws Exception {
        BackendStub backend = new BackendStub(Paths.get("stubs/backend/sample-data.json"));
        System.setProperty(HttpManager.HOST_PROPERTY, backend.start(0));
        PrefManager.ACCOUNT.clear().commit();
        sBackend = backend;
        return backend;
    }

    /**
     * Closes the launched app, so its fragments leave EventBus, and stops the backend.
     */
    public static void stop() {
        if (sMain != null) {
            sMain.pause().stop().destroy();
            sMain = null;
        }
        sBackend.stop();
    }

    /**
     * Starts the app from its launcher intent, as the home screen does.
     */
    @SuppressWarnings("unchecked")
    public static MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        sMain = Robolectric.buildActivity(type, intent).setup();
        return (MainActivity) sMain.get();
    }

    /**
     * Runs the main looper until the condition holds, letting network and list threads answer.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Opens the activity that {@code from} started last, with its intent.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Logs in on the login screen that the new-order list opened.
     */
    public static LoginActivity login(final Activity main, String phone, String password) throws Exception {
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        final LoginActivity login = next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    /**
     * Launches the app and logs in as the sample rider.
     */
    public static MainActivity launchLoggedIn() throws Exception {
        MainActivity main = launch();
        LoginActivity login = login(main, PHONE, PASSWORD);
        waitUntil(login::isFinishing);
        return main;
    }

    /**
     * The device's part: a location fix reaches the app's listener.
     */
    public static void fix(MainActivity main, double latitude, double longitude) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        main.mLocationListener.onLocationChanged(location);
    }

    /**
     * Taps the bottom bar's item at that position.
     */
    public static void tapTab(MainActivity main, int position) {
        List<View> tabs = new ArrayList<>();
        collectClickable(main.findViewById(R.id.navigation), tabs);
        tabs.get(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collectClickable(View view, List<View> out) {
        if (view.isClickable()) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectClickable(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * What the pull gesture ends in: the layout's refresh listener runs.
     */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * The texts of the shown TextViews under the view, in screen order.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Draws the activity's window into a PNG file.
     */
    public static void savePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
