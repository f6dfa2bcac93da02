/*
 * Loads the signed-in account and reports readiness once three results are in: the account, the
 * collections result and the favourite-store list. initialize resets the per-run flags, marks the
 * class initialized and starts AccountLoadTask. A successful account event then requests the
 * collections and store fetches, and each result handler calls notifyIfReady. When all three are
 * in, the fetch time is recorded, the account is saved to StoreSession, the listener is told and
 * clear drops the listener and unregisters from the API bus; an account error goes to the listener
 * and clears the same way.
 */
package app.checkout;

import android.location.Location;

import com.dalnotra.api.swagger.models.AccountInfoResult;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import app.account3.AccountLoadTask;
import app.account3.GetAccountEvent;

import app.collection2.CollectionsResultEvent;

import app.holders.EnabledHolder;

import app.stores.StoreListEvent;

import app.api.ApiHolder;

import app.text.DateFormats;

import org.greenrobot.eventbus.Subscribe;

public class AccountManager {
  public interface AccountListener {
    void onAccountReady();

    void onAccountError();
  }

  /**
   * Shared by every instance; null means no fetch is recorded, either none happened yet or a
   * disabled authentication event reset it.
   */
  private static Date lastAccountFetch;

  /**
   * Static, so it reflects the latest initialize or clear call made on any instance.
   */
  private static boolean initialized;
  private boolean favouritesLoaded;
  private boolean collectionsLoaded;
  private AccountInfoResult accountInfo;
  private AccountListener listener;
  private Location location;

  public AccountManager() {
    BusProvider.getApiBus().register(this);
    BusProvider.getUiBus().register(this);
  }

  /**
   * All three checks are needed because the results arrive separately. For example, account, then
   * collections (favourites still false, nothing happens), then stores, which completes the set
   * and fires once.
   */
  private void notifyIfReady() {
    if (accountInfo != null && collectionsLoaded && favouritesLoaded) {
      setLastFetch(new Date());
      StoreSession.saveAccount(accountInfo);
      listener.onAccountReady();
      clear();
    }
  }

  public static boolean isInitialized() {
    return initialized;
  }

  public static long getMinutesSinceFetch() {
    if (lastAccountFetch == null) {
      // With no recorded fetch the result is Integer.MAX_VALUE, larger than any minute threshold a
      // caller is likely to compare against.
      return Integer.MAX_VALUE;
    }
    return DateFormats.durationIn(lastAccountFetch, new Date(), TimeUnit.MINUTES);
  }

  public static void setLastFetch(Date date) {
    lastAccountFetch = date;
  }

  public void clear() {
    listener = null;
    BusProvider.getApiBus().unregister(this);
    accountInfo = null;
    initialized = false;
  }


  /**
   * Throws if ApiHolder has no base URL. Resets the account and both loaded flags so this run
   * waits for its own three results.
   */
  public void initialize(AccountListener listener, Location location) {
    if (!ApiHolder.hasBaseUrl()) {
      throw new IllegalStateException("User is not logged in and can not be initialized");
    }
    this.listener = listener;
    this.accountInfo = null;
    this.collectionsLoaded = false;
    this.favouritesLoaded = false;
    this.location = location;
    initialized = true;
    new AccountLoadTask().execute();
  }

  @Subscribe
  public void onAuthenticationChangedEvent(EnabledHolder enabledHolder) {
    if (!enabledHolder.getEnabled()) {
      setLastFetch(null);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetAccountEvent(GetAccountEvent event) {
    // On success the account is kept and the two follow-up fetches are sent, and their result
    // events later complete readiness.
    if (event.getError() == null) {
      accountInfo = event.getAccount();
      WishListManager.INSTANCE.sendCollectionsFetch("afterAccountCollectionsFetchTransaction");
      FavouriteStoreManager.INSTANCE.sendLocationUpdate("afterAccountStoresFetchTransaction", location, null);
    } else {
      listener.onAccountError();
      clear();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetCollections(CollectionsResultEvent collectionsResultEvent) {
    collectionsLoaded = true;
    notifyIfReady();
  }

  /**
   * A failed store fetch is handled by the event itself and still counts as loaded, so readiness
   * never waits on the favourites succeeding.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetFavouriteStores(StoreListEvent event) {
    if (event.getError() != null) {
      event.handleError();
    }
    favouritesLoaded = true;
    notifyIfReady();
  }

}
