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

import refinement.RecentStore;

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
        RealmConfiguration config = new RealmConfiguration.Builder().d(6).migration(new CustomRealmMigration()).a();
        Realm.R0(config);

        // Open the default realm once; if that fails, delete the database
        try {
            // The realm is opened and closed once so a failure shows here, not on first use.
            Realm realm = Realm.K0();
            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            Realm.R(config);
        }
    }

    /**
     * Returns null if the realm is unavailable or any step throws, and an empty list only when the
     * query gives null.
     */
    public static List<RecentStore> getRecentStores() {
        Realm realm = Realm.K0();

        if (realm == null) {
            return null;
        }

        try {
            // Newest first, so index 4 is the fifth most recent store.
            RealmResults<RecentStore> stores = realm.S0(RecentStore.class).f().sort("date", Sort.DESCENDING);

            // Keep only the five most recent stores
            if (stores.size() > 5) {
                RecentStore fifthStore = stores.get(4);
                if (fifthStore != null) {
                    Date date = fifthStore.getDate();
                    realm.beginTransaction();
                    realm.S0(RecentStore.class).i("date", date).f().i("date").f();
                    realm.z();
                }
            }

            // Queried again so the result reflects the trimming above.
            stores = realm.S0(RecentStore.class).f().sort("date", Sort.DESCENDING);

            if (null == stores) {
                return new ArrayList();
            } else {
                return realm.B0(stores);
            }
        } catch (Exception e) {
            return null;
        } finally {
            // The realm is closed on every path, including the early returns inside try.
            realm.close();
        }
    }

    /**
     * Saves a recent store.
     */
    public static void saveStore(RecentStore store) {
        Realm realm = Realm.K0();

        if (null == realm) {
            return;
        }

        try {
            // save new one
            realm.beginTransaction();
            realm.E0(store);
            realm.z();
        } finally {
            realm.close();
        }
    }

    /**
     * All entries whose name matches are removed in one transaction.
     */
    public static void deleteStoreByName(String name) {
        Realm realm = Realm.K0();

        if (null == realm) {
            return;
        }

        try {
            realm.beginTransaction();
            RealmResults<RecentStore> results = realm.S0(RecentStore.class).d("name", name).f();
            results.f();
            realm.z();
        } finally {
            realm.close();
        }
    }

    public static void prepareStoreCache() {
    }

    public static void clearStoreCache(String storeId) {
    }

    public static void touchStore(final StoreResult resultSet) {
        Realm.K0();
    }

    public static void cacheStores(List<StoreResult> stores) {
    }
}
