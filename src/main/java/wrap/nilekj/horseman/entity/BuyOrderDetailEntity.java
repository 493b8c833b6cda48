package wrap.nilekj.horseman.entity;

/**
 * 代购订单详情: a send order's fields plus what is bought.
 */
public class BuyOrderDetailEntity extends SendOrderDetailEntity {
    private String product_name;

    public String getProduct_name() {
        return product_name;
    }
}
