/*
 * Holds the server endpoint addresses as string constants, each built when the class loads by
 * appending a path to the one base address, so every request URL shares that host. Paths under
 * api/app cover verification codes, password login and password change, and paths under api/mobile
 * cover rider profile, wallet, order lists, order actions and position updates.
 */
package wrap.nilekj.horseman.config;

/**
 * 链接类
 */

public class RequestLink {
    /**
     * Every other constant here is concatenated from this value, so changing it moves all
     * endpoints at once; it must keep its trailing slash because the paths are appended without a
     * leading one.
     */
    public static final String DOMAIN = "https://api.example/";
    public static final String GET_CODE = DOMAIN + "api/app/getCode"; // 获取验证码
    public static final String MODIFY_RIDER_HEADIMG = DOMAIN + "api/mobile/modifyRiderHeadImg"; // 修改骑手头像
    public static final String CHANGE_PHONE = DOMAIN + "api/mobile/changePhone"; // 修改骑手手机号
    public static final String RIDER_MODIFY_PWD = DOMAIN + "api/app/riderModifyPwd"; // 修改骑手密码
    public static final String RIDER_LOGIN_PWD = DOMAIN + "api/app/riderLoginWithPwd"; // 骑手密码登陆
    public static final String RIDER_INFO = DOMAIN + "api/mobile/riderInfo"; //  骑手信息
    public static final String RIDER_WALLET = DOMAIN + "api/mobile/riderWallet"; // 我的钱包
    public static final String DELIVER_ORDER_DETAIL = DOMAIN + "api/mobile/deliverOrderDetail"; // 配送订单详情
    public static final String RUN_PAYMENT_DETAIL = DOMAIN + "api/mobile/runPaymentDetail"; // 跑腿支付详情
    public static final String RUN_INCOME_DETAIL = DOMAIN + "api/mobile/runIncomeDetail"; // 配送收入详情
    public static final String RUN_ORDER_DETAIL = DOMAIN + "api/mobile/runOrderDetail"; // 跑腿订单详情
    public static final String NEW_ORDER_LIST = DOMAIN + "api/mobile/riderNewOrderList"; // 最新订单
    public static final String ACCEPT_ORDER = DOMAIN + "api/mobile/acceptOrder"; // 接受订单
    public static final String REJECT_ORDER = DOMAIN + "api/mobile/rejectOrder"; // 拒绝订单
    public static final String DISTRIBUTING_ORDER = DOMAIN + "api/mobile/distributingOrderList"; // 配送中订单
    public static final String COMPLETE_ORDER = DOMAIN + "api/mobile/completeOrder"; // 完成订单
    public static final String REJECTED_ORDER = DOMAIN + "api/mobile/rejectedOrderList"; // 已拒绝订单
    public static final String COMPLETED_ORDER = DOMAIN + "api/mobile/completedOrderList"; // 已完成订单
    public static final String ORDER_DETAIL = DOMAIN + "api/mobile/orderDetail"; // 接单详情
    public static final String UPDATE_POSITION = DOMAIN + "api/mobile/updatePosition"; // 更新位置信息
}
