package ai.fw.libcoremodel.http;

import ai.fw.libcoremodel.data.source.http.HttpWrapper;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;

import java.util.concurrent.TimeUnit;

import callback.SseCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

/**
 * Keeps the server's event stream (api/v1/events) open while the main screen lives. Each event
 * carries the id of a dream record whose interpretation or music changed; it is handed to the
 * callback on the main thread. A dropped stream is opened again after a short pause until
 * {@link #onClosedConnect()} is called.
 */
public class SSEController {
    private static final long RECONNECT_DELAY_MS = 3000;

    private static volatile SSEController INSTANCE;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SseCallback callback;
    private volatile EventSource eventSource;
    private volatile boolean closed = true;

    private SSEController() {
    }

    public static SSEController getInstance() {
        if (INSTANCE == null) {
            synchronized (SSEController.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SSEController();
                }
            }
        }
        return INSTANCE;
    }

    public void onSSeCallBack(SseCallback callback) {
        this.callback = callback;
    }

    /**
     * Opens the stream; does nothing while one is already open.
     */
    public synchronized void connection() {
        closed = false;
        if (eventSource != null) {
            return;
        }
        OkHttpClient client = HttpWrapper.getClient().newBuilder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder()
                .url(HttpWrapper.getBaseUrl() + "api/v1/events")
                .header("Accept", "text/event-stream")
                .build();
        eventSource = EventSources.createFactory(client).newEventSource(request, new EventSourceListener() {
            @Override
            public void onOpen(EventSource source, Response response) {
                LogUtils.i("SSE open");
            }

            @Override
            public void onEvent(EventSource source, String id, String type, String data) {
                int recordId = Integer.parseInt(data.trim());
                mainHandler.post(() -> {
                    if (eventSource == source) {
                        callback.onMessage(recordId);
                    }
                });
            }

            @Override
            public void onClosed(EventSource source) {
                reconnect(source);
            }

            @Override
            public void onFailure(EventSource source, Throwable t, Response response) {
                LogUtils.e("SSE failure: " + (t != null ? t.getMessage() : response));
                if (response != null && response.code() == 401) {
                    // not logged in (any more): the next connection() after a login opens it again
                    synchronized (SSEController.this) {
                        closed = true;
                    }
                }
                reconnect(source);
            }
        });
    }

    private synchronized void reconnect(EventSource source) {
        if (eventSource != source) {
            return;
        }
        eventSource = null;
        if (!closed) {
            mainHandler.postDelayed(() -> {
                if (!closed) {
                    connection();
                }
            }, RECONNECT_DELAY_MS);
        }
    }

    /**
     * Closes the stream and stops reconnecting.
     */
    public synchronized void onClosedConnect() {
        closed = true;
        mainHandler.removeCallbacksAndMessages(null);
        if (eventSource != null) {
            EventSource source = eventSource;
            eventSource = null;
            source.cancel();
        }
    }
}
