package callback;

import app.model.Invoice;
import session.UserSession;

/**
 * Told when the session's values have changed on the server's word, so balances can be redrawn.
 */
public interface ErrorListener {
    /**
     * Given the session, the reply's Invoice, the request type and the raw response text.
     */
    void onRechargeUpdate(UserSession session, Invoice invoice, String requestType, String response);
}
