/*
 * Enumerates three location states, with a Kotlin entries list built from values().
 */
package app.checkout;

public enum LocationStatus {
  GOOD, NEED_PERMISSIONS, BAD_LOCATION;
  private static final kotlin.enums.EnumEntries<LocationStatus> statusLookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
