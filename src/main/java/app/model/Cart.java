/*
 * Plain holder for one provider type in the commission data: the type, an icon, a provider count,
 * and a list of per-provider Transaction commissions. Only the commission list can be read back;
 * the other fields are write-only here.
 */
package app.model;

import java.util.List;

/**
 * One provider type of the commission list, its icon, provider count and commissions.
 */
public class Cart {
    private String providerType;
    private String icon;
    private int providersCount;
    private List<Transaction> commissions;

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setProvidersCount(int providersCount) {
        this.providersCount = providersCount;
    }

    public List<Transaction> getCommissions() {
        return commissions;
    }

    public void setCommissions(List<Transaction> commissions) {
        this.commissions = commissions;
    }
}
