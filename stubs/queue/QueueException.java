// Stand-in for the outside waiting-queue SDK: thrown when a request can't be submitted.
package queue;

public class QueueException extends Exception {
    public QueueException(String message) {
        super(message);
    }
}
