package wrap.nilekj.horseman.entity;

/**
 * 登录的骑手: what riderLoginWithPwd returns, posted on EventBus after a login.
 */
public class UserEntity {
    private String token;
    private String name;
    private String phone;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
