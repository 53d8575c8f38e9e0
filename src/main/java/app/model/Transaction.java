package app.model;

import java.util.List;

/**
 * One provider's commission: provider name (reference), code (note), percent flag (success), commission (label), slab flag (pending), slab count and slabs (entries).
 */
public class Transaction {
    private String reference;
    private String note;
    private boolean success;
    private String label;
    private boolean pending;
    private int count;
    private List<Item> entries;

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Item> getEntries() {
        return entries;
    }

    public void setEntries(List<Item> entries) {
        this.entries = entries;
    }
}
