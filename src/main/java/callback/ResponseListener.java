package callback;

import app.model.Invoice;

/**
 * Receives a recharge-shaped reply: the result code, its message and the parsed Invoice (null when
 * there is none).
 */
public interface ResponseListener {
    /**
     * invoice may be null, so check it before reading any field.
     */
    void onRechargeResponse(String result, String message, Invoice invoice);
}
