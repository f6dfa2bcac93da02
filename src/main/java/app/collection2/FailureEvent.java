/*
 * Marker subclass of ApiError that adds no fields or behaviour.
 */
package app.collection2;

import app.model.ApiError;

public final class FailureEvent extends ApiError {
}
