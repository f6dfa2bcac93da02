/*
 * ApiError subclass with an empty body and nothing beyond its type.
 */
package app.holders;

import app.model.ApiError;

public class LoadingRow extends ApiError {
}
