/*
 * Row data for the all-orders list. Unlike NewOrderEntity, its two addresses are nested
 * AddressEntity objects that carry contact details.
 */
package wrap.nilekj.horseman.entity;

/**
 * 全部订单列表的一项; type "1" buy, "2" send; create_time is epoch seconds.
 */
public class AllOrderEntity {
    private String id;
    private String type;
    /**
     * Because the value is in seconds, multiply it by 1000 for millisecond-based dates.
     */
    private long create_time;
    private AddressEntity from_address;
    private AddressEntity to_address;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public AddressEntity getFrom_address() {
        return from_address;
    }

    public AddressEntity getTo_address() {
        return to_address;
    }
}
