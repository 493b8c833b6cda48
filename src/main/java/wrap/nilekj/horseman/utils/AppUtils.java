/*
 * Static helpers built around a process-wide Context and a main-thread Handler. init() must run
 * before getAppContext(), getAssets() or getResource(), which read the stored context. post(),
 * postDelayed() and remove() queue or drop Runnables on the main looper, and isAvilible() checks
 * installed package names.
 */
package wrap.nilekj.horseman.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    /**
     * Bound to the main looper when the class loads, so posted Runnables run on the UI thread
     * whichever thread calls post().
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    private AppUtils() {
        // Instantiation fails at runtime as well, even if the constructor is reached through
        // reflection.
        throw new IllegalAccessError("can't be instance");
    }

    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    public static Context getAppContext() {
        return mContext;
    }

    /**
     * Throws NullPointerException if init() has not been called yet.
     */
    public static AssetManager getAssets() {
        return mContext.getAssets();
    }

    public static Resources getResource() {
        return mContext.getResources();
    }

    public static boolean isUiThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void post(Runnable runnable) {
        sHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        sHandler.postDelayed(runnable, delay);
    }

    /**
     * A null Runnable is ignored; otherwise every pending post of that Runnable is dropped.
     */
    public static void remove(Runnable runnable) {
        if (runnable != null) {
            sHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Returns false when the installed-package list is null or does not contain packageName.
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> pName = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        //判断pName中是否有目标程序的包名，有TRUE，没有FALSE
        return pName.contains(packageName);
    }
}
