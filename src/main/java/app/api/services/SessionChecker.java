/*
 * Reports synchronously whether the current session is valid, as a plain boolean.
 */
package app.api.services;

public interface SessionChecker {
    boolean isSessionValid();
}
