package wrap.nilekj.horseman.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows a toast of short or long duration, and shows nothing when the text is null or empty.
 * Toast.makeText needs a thread with a Looper, normally the UI thread.
 */
public class Tip {
    // LENGTH_SHORT = 0
    // LENGTH_LONG  = 1
    public static void shortText(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void longText(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
