/*
 * Holds one fee record as plain fields read through getters; the amounts stay text, while
 * create_time is a number.
 */
package wrap.nilekj.horseman.entity;

/**
 * 跑腿费收入或垫付明细的一项; create_time is epoch seconds.
 */
public class RunFeeEntity {
    private String type;
    private long create_time;
    private String rider_benefit;
    private String predict_price;

    public String getType() {
        return type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getRider_benefit() {
        return rider_benefit;
    }

    public String getPredict_price() {
        return predict_price;
    }
}
