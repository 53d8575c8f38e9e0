/*
 * Immutable row of the payment-request list, built by ApiClient from the date, amount, bank, mode
 * and status keys of each reply element. All values stay Strings, and RequestListAdapter groups
 * rows by the exact date text.
 */
package app.model;

/**
 * One of the user's payment requests, as the list shows it under its date.
 */
public class PaymentRequest {
    private String date;
    private String amount;
    private String bank;
    private String mode;
    private String status;

    public PaymentRequest(String date, String amount, String bank, String mode, String status) {
        this.date = date;
        this.amount = amount;
        this.bank = bank;
        this.mode = mode;
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public String getMode() {
        return mode;
    }

    public String getStatus() {
        return status;
    }
}
