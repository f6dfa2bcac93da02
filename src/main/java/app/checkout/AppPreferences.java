/*
 * Wraps the app's private SharedPreferences file as a singleton holding kill-switch flags, the
 * EULA and order-placed flags, the primary store id, the swipe-demo flag and arbitrary string
 * keys. init must run before getInstance, which throws otherwise. Reads fall back to defaults,
 * mostly "" or false, and writes go through commit, throwing if the write fails.
 */
package app.checkout;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnotra.lcbo.R;

public class AppPreferences {
  private static AppPreferences instance;
  /**
   * Static and set by the constructor, so every init call replaces the file handle used by all
   * reads and writes.
   */
  private static SharedPreferences sharedPreferences;

  private AppPreferences(Context context) {
    sharedPreferences =
        context.getSharedPreferences(context.getString(R.string.preferences_name), Context.MODE_PRIVATE);
  }

  public static AppPreferences getInstance() {
    if (instance == null) {
      throw new IllegalStateException("Preferences not initialized");
    }
    return instance;
  }

  public static void init(Context context) {
    // Each call builds a new instance; the previous one is discarded.
    instance = new AppPreferences(context);
  }

  private SharedPreferences getPreferences() {
    // Guards against reads or writes before any init call.
    if (sharedPreferences == null) {
      throw new IllegalStateException("SharedPreferencesManager was not initialized");
    }
    return sharedPreferences;
  }

  private String readString(String key) {
    // A missing key reads as "", so callers can't tell an absent value from a stored empty one.
    return getPreferences().getString(key, "");
  }

  private boolean readBoolean(String key) {
    return getPreferences().getBoolean(key, false);
  }

  private void putString(String key, String value) {
    SharedPreferences.Editor editor = getPreferences().edit();
    editor.putString(key, value);
    // commit writes synchronously and reports failure, which is turned into an exception here
    // instead of being lost.
    if (!editor.commit()) {
      throw new IllegalStateException("Could not save " + key + " with " + value);
    }
  }

  private void putBoolean(String key, boolean value) {
    SharedPreferences.Editor editor = getPreferences().edit();
    editor.putBoolean(key, value);
    if (!editor.commit()) {
      throw new IllegalStateException("Could not save " + key + " with " + value);
    }
  }

  public boolean isOrderPlaced() {
    return readBoolean("IS_ORDER_PLACED");
  }

  /**
   * Reads any key, including those the named accessors also use.
   */
  public String getString(String key) {
    return readString(key);
  }

  public String getPrimaryStoreId() {
    return readString("PRIMARY_STORE_ID");
  }

  public boolean isCncKillSwitchOn() {
    return readBoolean("com.dalnotra.lcbo.preference.key.iscnckillswitch");
  }

  public boolean isKillSwitchOn() {
    return readBoolean("com.dalnotra.lcbo.preference.key.iskillswitch");
  }

  public boolean isEulaAccepted() {
    return readBoolean("SPLASH_EULA_ACCEPTED");
  }

  public boolean isHideInventoryKillSwitchOn() {
    return readBoolean("com.dalnotra.lcbo.preference.key.isHideInventoryKillSwitch");
  }

  public boolean isSwipeDemoShown() {
    // Unlike the other flags this defaults to true, so a fresh install reports the demo as shown.
    return getPreferences().getBoolean("com.dalnotra.lcbo.preference.key.swipe.demo.show", true);
  }

  public void setCncKillSwitchOn(boolean value) {
    putBoolean("com.dalnotra.lcbo.preference.key.iscnckillswitch", value);
  }

  public void setKillSwitchOn(boolean value) {
    putBoolean("com.dalnotra.lcbo.preference.key.iskillswitch", value);
  }

  public void setEulaAccepted(boolean value) {
    putBoolean("SPLASH_EULA_ACCEPTED", value);
  }

  public void setHideInventoryKillSwitchOn(boolean value) {
    putBoolean("com.dalnotra.lcbo.preference.key.isHideInventoryKillSwitch", value);
  }

  public void setOrderPlaced(Boolean orderPlaced) {
    putBoolean("IS_ORDER_PLACED", orderPlaced);
  }

  public void setLoyaltyKillSwitchOn(boolean value) {
    putBoolean("com.dalnotra.lcbo.preference.key.loyaltyKillSwitch", value);
  }


  public void setPrimaryStoreId(String storeId) {
    putString("PRIMARY_STORE_ID", storeId);
  }

  public void setString(String key, String value) {
    putString(key, value);
  }

  public void setSwipeDemoShown(boolean b) {
    putBoolean("com.dalnotra.lcbo.preference.key.swipe.demo.show", b);
  }
}
