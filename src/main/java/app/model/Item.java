/*
 * One commission slab of a Transaction: min and max bounds, a flag for whether the commission is a
 * percentage, and the commission text. Only min and commission have getters.
 */
package app.model;

/**
 * One commission slab: min, max, percent flag and commission.
 */
public class Item {
    private int min;
    private int max;
    private boolean percent;
    private String commission;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setPercent(boolean percent) {
        this.percent = percent;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }
}
