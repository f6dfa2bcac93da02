/*
 * Event that pairs a fetched address list and its type with the status code inherited from
 * ApiError.
 */
package account.address;

import com.dalnotra.api.swagger.models.AddressResult;
import com.dalnotra.api.swagger.models.AddressType;

import java.util.List;

import app.model.ApiError;

public class AddressListEvent extends ApiError {
  /**
   * Null when the fetch failed.
   */
  private List<AddressResult> addresses;
  private final AddressType type;

  public AddressListEvent(List<AddressResult> addresses, AddressType type, int code) {
    this.addresses = addresses;
    this.type = type;
    // The code field comes from ApiError: 200 on success, otherwise an HTTP status or 10000.
    this.code = code;
  }

  public List<AddressResult> getAddresses() {
    return addresses;
  }

  public AddressType getType() {
    return type;
  }
}
