package callback;

/**
 * Receives the server-sent events of SSEController; content is the record id the event is
 * about.
 */
public interface SseCallback {
    void onMessage(int content);
}
