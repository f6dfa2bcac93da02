/*
 * Event that AddressDeleteRequest posts, naming the address and its type along with the status
 * code kept in ApiError.
 */
package account.address;

import com.dalnotra.api.swagger.models.AddressType;

import app.model.ApiError;

public class AddressStatusEvent extends ApiError {
  private final String      addressId;
  private final AddressType type;

  public AddressStatusEvent(String addressId, AddressType type, int code) {
    this.addressId = addressId;
    this.type = type;
    this.code = code;
  }
}
