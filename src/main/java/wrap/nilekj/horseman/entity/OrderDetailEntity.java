/*
 * Holds a new order's details: map position, product, plain-text addresses, fee, estimated cost,
 * weight and get_time.
 */
package wrap.nilekj.horseman.entity;

/**
 * 新订单详情; amount is the running fee, predict_price the estimated goods cost, get_time epoch
 * seconds as text.
 */
public class OrderDetailEntity {
    /**
     * These are primitive doubles, so coordinates left unset stay 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String product_name;
    private String from_address;
    private String to_address;
    private double amount;
    private double predict_price;
    private String weight;
    /**
     * get_time is text, unlike create_time elsewhere, so it must be parsed before it is scaled to
     * milliseconds.
     */
    private String get_time;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getFrom_address() {
        return from_address;
    }

    public String getTo_address() {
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

    public String getGet_time() {
        return get_time;
    }
}
