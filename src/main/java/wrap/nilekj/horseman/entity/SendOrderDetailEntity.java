/*
 * Carries one pickup-and-delivery order's detail as fields filled from outside and read only
 * through getters. Nothing here computes or checks a value, so the units and formats of the
 * prices, weight and position are up to whoever fills and reads them.
 */
package wrap.nilekj.horseman.entity;

/**
 * 取送订单详情; get_time is epoch seconds as text, create_time epoch seconds.
 */
public class SendOrderDetailEntity {
    private double latitude;
    private double longitude;
    private AddressEntity from_address;
    private AddressEntity to_address;
    private double amount;
    private double predict_price;
    private String weight;
    private String trade_no;
    /**
     * Kept as text, unlike create_time, so turning it into a time falls to the reader.
     */
    private String get_time;
    private long create_time;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public AddressEntity getFrom_address() {
        return from_address;
    }

    public AddressEntity getTo_address() {
        return to_address;
    }

    public double getAmount() {
        return amount;
    }

    public double getPredict_price() {
        return predict_price;
    }

    public String getWeight() {
        return weight;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getGet_time() {
        return get_time;
    }

    public long getCreate_time() {
        return create_time;
    }
}
