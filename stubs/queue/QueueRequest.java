// Stand-in for the outside waiting-queue SDK (not served by any registry). This stand-in has no
// queue: every submitted request passes straight through, and the listener is called on the main
// thread as for a user let in at once (started, then passed). It can't be set to hold anyone in a
// queue.
package queue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class QueueRequest {
    private final Activity activity;
    private final String customerId;
    private final String eventId;
    private final String layoutName;
    private final String language;
    private final QueueListener listener;

    public QueueRequest(Activity activity, String customerId, String eventId, String layoutName,
                        String language, QueueListener listener) {
        this.activity = activity;
        this.customerId = customerId;
        this.eventId = eventId;
        this.layoutName = layoutName;
        this.language = language;
        this.listener = listener;
    }

    public void submit(Activity context) throws QueueException {
        if (customerId == null || customerId.isEmpty() || eventId == null || eventId.isEmpty()) {
            throw new QueueException("customerId and eventId are required");
        }
        if (listener == null) {
            throw new QueueException("a listener is required");
        }
        final String token = eventId + "~" + UUID.randomUUID();
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStarted();
            listener.onPassed(new QueuePassedInfo(token));
        });
    }
}
