/*
 * Deletes one account address through the API and reports the outcome as an AddressStatusEvent
 * posted on ApiHolder.settings. doExecute checks that a base URL is set, calls the delete
 * endpoint, and handles the result on the main thread in onDeleteSuccess (code 200) or
 * onDeleteError. An HTTP 401 calls authorize() and posts no event. Other HTTP failures post their
 * status code, and non-HTTP failures post 10000. The nested holder builds the request once and
 * hands it out through getTask.
 */
package account.address;

import android.annotation.SuppressLint;

import app.api.ApiHolder;
import app.api.ReauthPresenter;

import com.dalnotra.api.swagger.models.AddressType;

import retrofit2.HttpException;

import app.rx.Schedulers;

public class AddressDeleteRequest extends ReauthPresenter {
  private final AddressType  type;
  private       String       addressId;

  public AddressDeleteRequest(String addressId, AddressType type) {
    this.addressId = addressId;
    this.type = type;
  }

  private void onDeleteSuccess() throws Exception {
    AddressStatusEvent event = new AddressStatusEvent(addressId, type, 200);
    ApiHolder.settings.post(event);
  }

  private void onDeleteError(Throwable t) throws Exception {
    if (t instanceof HttpException) {
      int code = ((HttpException) t).code();
      // A 401 means the session needs re-authorisation, so listeners get no event for this
      // attempt.
      if (code == 401) {
        authorize();
      } else {
        postError(code, t);
      }
    } else {
      // 10000 marks any throwable that carries no HTTP status, so listeners can tell it apart from
      // a server response.
      postError(10000, t);
    }
  }

  private void postError(int code, Throwable t) {
    AddressStatusEvent error = new AddressStatusEvent(addressId, type, code);
    error.setError(t);
    ApiHolder.settings.post(error);
  }

  @SuppressLint("CheckResult")
  @Override protected void doExecute() {
    // The exception is thrown out of doExecute before any request is made; it is not turned into
    // an event.
    if (!ApiHolder.hasBaseUrl()) {
      throw new IllegalArgumentException("API Token not set before calling Account");
    }

    // The subscription is not kept, so this request cannot be cancelled from here; the CheckResult
    // lint is suppressed for that reason.
    getApi().accountAddressIdDelete(addressId)
            .observeOn(Schedulers.mainThread())
            .subscribe(this::onDeleteSuccess,
                    this::onDeleteError);
  }

  @Override protected void onAuthRequired() {

  }

  public static class AddressDeleteRequestHolder {
    AddressDeleteRequest task;

    public AddressDeleteRequestHolder(String addressId, AddressType type) {
      task = new AddressDeleteRequest(addressId, type);
    }

    public AddressDeleteRequest getTask() {
      return task;
    }
  }
}
