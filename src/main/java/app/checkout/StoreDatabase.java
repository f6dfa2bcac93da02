/*
 * Stores recently searched stores in the default Realm database. initialize must run first: it
 * installs the default configuration with schema version 6 and a custom migration, and deletes the
 * database if opening it fails. getRecentStores, saveStore and deleteStoreByName each open their
 * own Realm instance and close it in a finally block, and their writes run inside explicit
 * transactions. getRecentStores trims the stored list to the newest entries before returning
 * detached copies.
 */
package app.checkout;

import android.content.Context;

import com.dalnotra.api.swagger.models.StoreResult;
import com.dalnotra.lcbo.managers.CustomRealmMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import refinement.RecentSearch;

/**
 * Manages our store database
 */
public class StoreDatabase {
    private static StoreDatabase instance;

    public static void initialize(Context context) {
        if (instance == null) {
            instance = new StoreDatabase();
        }

        Realm.init(context);
        // Version 6 plus CustomRealmMigration tells Realm how to upgrade a database file written
        // with an older schema.
        RealmConfiguration config = new RealmConfiguration.Builder().schemaVersion(6).migration(new CustomRealmMigration()).build();
        Realm.setDefaultConfiguration(config);

        // Open the default realm once; if that fails, delete the database
        try {
            // Opening once surfaces a schema or migration failure at startup; deleting the file in
            // the catch lets later getDefaultInstance calls start from an empty database instead
            // of failing each time.
            Realm realm = Realm.getDefaultInstance();
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            Realm.deleteRealm(config);
        }
    }

    public static List<RecentSearch> getRecentStores() {
        Realm realm = Realm.getDefaultInstance();

        if (realm == null) {
            return null;
        }

        try {
            RealmResults<RecentSearch> stores = realm.where(RecentSearch.class).findAll().sort("date", Sort.DESCENDING);

            // Keep only the five most recent stores
            if (stores.size() > 5) {
                // With seven stores sorted newest first, index 4 is the fifth newest; every entry
                // strictly older than it is deleted, leaving five, or more when several share that
                // date.
                RecentSearch fifthStore = stores.get(4);
                if (fifthStore != null) {
                    Date date = fifthStore.getDate();
                    realm.beginTransaction();
                    realm.where(RecentSearch.class).lessThan("date", date).findAll().sort("date").deleteAllFromRealm();
                    realm.commitTransaction();
                }
            }

            // Re-queried so the returned list reflects the deletions just committed.
            stores = realm.where(RecentSearch.class).findAll().sort("date", Sort.DESCENDING);

            if (null == stores) {
                return new ArrayList();
            } else {
                // copyFromRealm returns unmanaged objects, which stay readable after the finally
                // block closes the Realm.
                return realm.copyFromRealm(stores);
            }
        } catch (Exception e) {
            // Any failure returns null, so callers must handle null as well as a possibly empty
            // list.
            return null;
        } finally {
            realm.close();
        }
    }

    /**
     * Saves a recent store.
     */
    public static void saveStore(RecentSearch store) {
        Realm realm = Realm.getDefaultInstance();

        if (null == realm) {
            return;
        }

        try {
            // save new one
            realm.beginTransaction();
            realm.copyToRealm(store);
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    public static void deleteStoreByName(String name) {
        Realm realm = Realm.getDefaultInstance();

        if (null == realm) {
            return;
        }

        try {
            realm.beginTransaction();
            // Matches the name exactly; when nothing matches, the delete and commit change
            // nothing.
            RealmResults<RecentSearch> results = realm.where(RecentSearch.class).equalTo("name", name).findAll();
            results.deleteAllFromRealm();
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    public static void prepareStoreCache() {
    }

    public static void clearStoreCache(String storeId) {
    }

    public static void touchStore(final StoreResult resultSet) {
        Realm.getDefaultInstance();
    }

    public static void cacheStores(List<StoreResult> stores) {
    }
}
