/*
 * ApiError subclass with an empty body, distinguished from the other rows only by its class.
 */
package app.holders;

import app.model.ApiError;

public class SectionRow extends ApiError {
}
