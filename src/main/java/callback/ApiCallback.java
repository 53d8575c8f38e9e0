package callback;

/**
 * Receives a request's result as a status code and a message.
 */
public interface ApiCallback {
    /**
     * status is the result kind, e.g. "REQ", "ELSE" or "ERROR" from ApiClient; message is text for
     * the user.
     */
    void onResult(String status, String message);
}
