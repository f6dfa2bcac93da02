/*
 * ApiError subclass with no members beyond those it inherits.
 */
package app.holders;

import app.model.ApiError;

public class FooterRow extends ApiError {
}
