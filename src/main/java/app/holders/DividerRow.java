/*
 * Empty ApiError subclass; only its class sets it apart from other subclasses.
 */
package app.holders;

import app.model.ApiError;

public class DividerRow extends ApiError {}
