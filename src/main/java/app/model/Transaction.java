/*
 * Mutable holder for one provider's commission within a Cart's list: name, code, a percent flag
 * and a flat commission, plus a slab flag, a slab count and the Item slabs. The slab flag and
 * slabCount are set apart from slabs, so nothing here keeps slabCount equal to slabs.size(). Name,
 * commission and slabs can be read; the rest are write-only.
 */
package app.model;

import java.util.List;

/**
 * One provider's commission: provider name and code, percent flag, commission, slab flag, slab count and slabs.
 */
public class Transaction {
    private String providerName;
    private String providerCode;
    private boolean percent;
    private String commission;
    private boolean slab;
    private int slabCount;
    private List<Item> slabs;

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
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

    public void setSlab(boolean slab) {
        this.slab = slab;
    }

    public void setSlabCount(int slabCount) {
        this.slabCount = slabCount;
    }

    public List<Item> getSlabs() {
        return slabs;
    }

    public void setSlabs(List<Item> slabs) {
        this.slabs = slabs;
    }
}
