package listener;

/**
 * Asks the list's owner to load its data again.
 */
public interface ResponseHandler {
    /**
     * The url picks what to reload. jsonData and title may be "{}" and "".
     */
    void onRefreshRequested(String url, String jsonData, String title);
}
