/*
 * Row data for the new-orders list; its addresses are plain text rather than AddressEntity
 * objects.
 */
package wrap.nilekj.horseman.entity;

/**
 * 新订单列表的一项; create_time is epoch seconds.
 */
public class NewOrderEntity {
    private String id;
    /**
     * The type is kept as text, so comparing it needs string equality.
     */
    private String type;
    private long create_time;
    private String from_address;
    private String to_address;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getFrom_address() {
        return from_address;
    }

    public String getTo_address() {
        return to_address;
    }
}
