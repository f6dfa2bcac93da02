/*
 * Event describing the outcome of an address save: a success flag, field-level validation errors,
 * the resulting address and a status code stored in the inherited ApiError field.
 */
package account.address;

import com.dalnotra.api.swagger.models.AddressFieldError;
import com.dalnotra.api.swagger.models.AddressResult;

import app.model.ApiError;

public class AddressSaveEvent extends ApiError {
  private AddressFieldError fieldError;
  private AddressResult     result;
  private boolean           success;

  /**
   * Any of the object arguments may be null, depending on whether the save succeeded.
   */
  public AddressSaveEvent(boolean success, AddressFieldError fieldError, AddressResult result, int code) {
    this.success = success;
    this.fieldError = fieldError;
    this.result = result;
    this.code = code;
  }

  public AddressFieldError getFieldError() {
    return fieldError;
  }

  public AddressResult getResult() {
    return result;
  }

  public boolean getSuccess() {
    return success;
  }
}
