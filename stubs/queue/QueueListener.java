// Stand-in for the outside waiting-queue SDK (not served by any registry): the listener the
// queue service calls back through, written from SplashActivity.checkQueue.
package queue;

public abstract class QueueListener {
    public void onStarted() {
    }

    public void onQueued() {
    }

    public void onPassed(QueuePassedInfo queuePassedInfo) {
    }

    public void onResponse(QueueResponse queueResponse) {
    }

    public void onError(QueueErrorType error, String errorMessage) {
    }

    public void onCompleted() {
    }
}
