// Stand-in for the outside waiting-queue SDK: kinds of queue errors.
package queue;

public enum QueueErrorType {
    NETWORK_ERROR,
    INVALID_REQUEST,
    UNKNOWN
}
