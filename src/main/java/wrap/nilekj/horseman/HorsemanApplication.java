package wrap.nilekj.horseman;

import android.app.Application;

import wrap.nilekj.horseman.utils.AppUtils;

/**
 * 应用入口: PrefManager reads the context that AppUtils holds, so it is set first.
 */
public class HorsemanApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
    }
}
