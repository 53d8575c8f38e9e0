package app.model;

import java.util.List;

/**
 * One provider type of the commission list (customerId), its icon (couponCode), provider count and commissions (items).
 */
public class Cart {
    private String customerId;
    private String couponCode;
    private int count;
    private List<Transaction> items;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Transaction> getItems() {
        return items;
    }

    public void setItems(List<Transaction> items) {
        this.items = items;
    }
}
