/*
 * Reports a session as valid whenever the network state receiver reports a connection.
 */
package storelocator;

import app.api.services.SessionChecker;

import app.checkout.NetworkStateReceiver;

public final class AvailabilityChecker implements SessionChecker {
    @Override
    public boolean isSessionValid() {
        return NetworkStateReceiver.isConnected();
    }
}
