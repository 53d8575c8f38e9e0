package app.model;

/**
 * One menu tile: its id, icon, title and the reference code that a tap is routed by.
 */
public class Transfer {
    private int id;
    private int iconRes;
    private String title;
    /**
     * A tap is routed by referenceCode; id is stored but has no getter, so routing cannot use it.
     */
    private String referenceCode;

    public Transfer(int id, int iconRes, String title, String referenceCode) {
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
        this.referenceCode = referenceCode;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getReferenceCode() {
        return referenceCode;
    }
}
