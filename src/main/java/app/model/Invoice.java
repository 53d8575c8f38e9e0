/*
 * Mutable holder for the fields of one recharge-style reply, filled through setters and passed to
 * ResponseListener and ErrorListener. Every field is a String as received, balance and errorCode
 * included, so no number parsing happens here. Number and field1 have setters but no getters.
 */
package app.model;

/**
 * One recharge-shaped reply: request id, status, remark, balance, number, field1 and error code.
 */
public class Invoice {
    private String requestId;
    private String status;
    private String remark;
    private String balance;
    private String number;
    private String field1;
    private String errorCode;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    /**
     * The error code is kept as text. StatusIcons.getStatusTitle treats "0" as success and formats
     * any other code into a status message.
     */
    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
