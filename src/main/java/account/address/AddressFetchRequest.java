/*
 * Loads the account's addresses of one AddressType and posts them as an AddressListEvent on
 * ApiHolder.settings. doExecute requires a base URL, then calls the fetch endpoint and handles the
 * result on the main thread. Success posts the address list with code 200. A 401 calls authorize()
 * instead of posting. Other HTTP failures post their status code, and non-HTTP failures post
 * 10000, both with a null list and the throwable attached.
 */
package account.address;

import android.annotation.SuppressLint;

import app.api.ApiHolder;
import app.api.ReauthPresenter;

import com.dalnotra.api.swagger.models.AddressResultList;
import com.dalnotra.api.swagger.models.AddressType;

import retrofit2.HttpException;

import app.rx.Schedulers;

public class AddressFetchRequest extends ReauthPresenter {
  private final AddressType type;

  public AddressFetchRequest(AddressType type) {
    this.type = type;
  }

  private void onAddressesLoaded(AddressResultList list) throws Exception {
    ApiHolder.settings.post(new AddressListEvent(list.getAddresses(), type, 200));
  }

  private void onFetchError(Throwable t) throws Exception {
    if (t instanceof HttpException) {
      int code = ((HttpException) t).code();
      if (code == 401) {
        authorize();
      } else {
        postError(code, t);
      }
    } else {
      // 10000 stands for any failure that has no HTTP status.
      postError(10000, t);
    }
  }

  private void postError(int code, Throwable t) {
    // A failed fetch posts a null list, so listeners must check the code or the error before
    // calling getAddresses().
    AddressListEvent event = new AddressListEvent(null, type, code);
    event.setError(t);
    ApiHolder.settings.post(event);
  }

  @SuppressLint("CheckResult")
  @Override protected void doExecute() {
    if (!ApiHolder.hasBaseUrl()) {
      throw new IllegalArgumentException("API Token not set before calling Account");
    }

    // The returned subscription is dropped, so the call cannot be disposed from here.
    getApi().accountAddressGet(type)
            .observeOn(Schedulers.mainThread())
            .subscribe(this::onAddressesLoaded,
                    this::onFetchError);
  }

  @Override protected void onAuthRequired() {
  }

  public static class AddressFetchRequestHolder {
    private AddressFetchRequest task;

    public AddressFetchRequestHolder(AddressType type) {
      task = new AddressFetchRequest(type);
    }

    public AddressFetchRequest getTask() {
      return task;
    }
  }
}
