/*
 * Paints an activity's status bar in a given colour and picks light or dark icons to contrast with
 * it. Both public methods go through one helper and differ only in the icon flag. Below Lollipop
 * nothing changes, and the icon choice also needs Marshmallow.
 */
package wrap.nilekj.horseman.utils.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Describe:状态栏颜色
 */
public class Eyes {

    /**
     * The colour with light icons.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        setColor(activity, color, false);
    }

    /**
     * The colour with dark icons, for light colours.
     */
    public static void setStatusBarLightMode(Activity activity, int color) {
        setColor(activity, color, true);
    }

    private static void setColor(Activity activity, int color, boolean lightMode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag would keep the bar see-through, and the draws-background flag is
        // needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (lightMode) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Cleared explicitly, because the flag stays set on the decor view after an
                // earlier light-mode call.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
