/*
 * Immutable value holding a bank's name, code and IFSC as the server sent them. AddBeneMain builds
 * one for each element of the bank-list reply.
 */
package app.model;

/**
 * A bank the beneficiary form can pick.
 */
public class Bank {
    private String bankName;
    private String bankCode;
    private String ifsc;

    public Bank(String bankName, String bankCode, String ifsc) {
        this.bankName = bankName;
        this.bankCode = bankCode;
        this.ifsc = ifsc;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getIfsc() {
        return ifsc;
    }
}
