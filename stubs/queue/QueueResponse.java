// Stand-in for the outside waiting-queue SDK: the queue service's answer to a request.
package queue;

public class QueueResponse {
    private final String eventId;
    private final boolean queueActive;

    public QueueResponse(String eventId, boolean queueActive) {
        this.eventId = eventId;
        this.queueActive = queueActive;
    }

    public String getEventId() {
        return eventId;
    }

    public boolean isQueueActive() {
        return queueActive;
    }
}
