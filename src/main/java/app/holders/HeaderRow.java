/*
 * ApiError subclass that declares no members and adds only a distinct type.
 */
package app.holders;

import app.model.ApiError;

public class HeaderRow extends ApiError {

}
