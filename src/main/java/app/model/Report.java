/*
 * Mutable holder for one user's balance report, with every figure kept as the String it was given,
 * so any arithmetic must parse the values first. Fields are set one by one and read back through
 * getters, except balanceTransfer, addOldRefund and surcharge, which have setters only. No code
 * here ties the figures together: expectedClosing and difference are stored as given, not computed
 * from the others.
 */
package app.model;

/**
 * A balance report: user, role and the ten figures from the opening to the expected closing balance and their difference.
 */
public class Report {
    private String user;
    private String roleName;
    /**
     * Figures are plain Strings, so text such as "1,200.50" or an empty value is stored unchanged,
     * not validated or rejected.
     */
    private String openingBalance;
    private String addBalance;
    private String balanceTransfer;
    private String addOldRefund;
    private String commission;
    private String surcharge;
    private String totalRecharge;
    private String closingBalance;
    /**
     * This value is stored, not derived; nothing here compares it with closingBalance or
     * difference.
     */
    private String expectedClosing;
    private String difference;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(String openingBalance) {
        this.openingBalance = openingBalance;
    }

    public String getAddBalance() {
        return addBalance;
    }

    public void setAddBalance(String addBalance) {
        this.addBalance = addBalance;
    }

    public void setBalanceTransfer(String balanceTransfer) {
        this.balanceTransfer = balanceTransfer;
    }

    public void setAddOldRefund(String addOldRefund) {
        this.addOldRefund = addOldRefund;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setSurcharge(String surcharge) {
        this.surcharge = surcharge;
    }

    public String getTotalRecharge() {
        return totalRecharge;
    }

    public void setTotalRecharge(String totalRecharge) {
        this.totalRecharge = totalRecharge;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public void setClosingBalance(String closingBalance) {
        this.closingBalance = closingBalance;
    }

    public String getExpectedClosing() {
        return expectedClosing;
    }

    public void setExpectedClosing(String expectedClosing) {
        this.expectedClosing = expectedClosing;
    }

    public String getDifference() {
        return difference;
    }

    public void setDifference(String difference) {
        this.difference = difference;
    }
}
