package app.model;

/**
 * One commission slab: min (quantity), max (unitPrice), percent flag (taxable) and commission (name).
 */
public class Item {
    private int quantity;
    private int unitPrice;
    private boolean taxable;
    private String name;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setTaxable(boolean taxable) {
        this.taxable = taxable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
