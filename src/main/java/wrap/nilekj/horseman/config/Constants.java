package wrap.nilekj.horseman.config;

/**
 * 配置变量类
 */

public class Constants {
    /*-------------------SHARE_PREFERENCE_名----------------------------------------*/
    public static final String SHARE_PREFERENCE_ACCOUNT = "account";      // 骑手信息
}
