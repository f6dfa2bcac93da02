/*
 * ApiError subclass with no fields or behavior of its own.
 */
package app.holders;

import app.model.ApiError;

public class BaseRow extends ApiError {
}
