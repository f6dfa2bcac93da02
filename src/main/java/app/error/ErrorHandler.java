/*
 * Converts a Throwable into an ErrorType plus message and detail strings.
 */
package app.error;

public interface ErrorHandler {

    ErrorType toFailure(Throwable error);

    String formatMessage(Throwable error);

    String formatDetails(Throwable error);

}
