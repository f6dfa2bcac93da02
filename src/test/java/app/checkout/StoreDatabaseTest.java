/*
 * Checks that the store database's recent-search history, after seven saves with rising dates,
 * returns only the five newest, newest first. It also checks that deleting one search by name
 * leaves the rest in order. The database is initialized against the Robolectric application before
 * any save.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refinement.RecentSearch;

@RunWith(RobolectricTestRunner.class)
public class StoreDatabaseTest {

    /**
     * Reduces searches to their names, so a whole ordering can be compared with one list equality.
     */
    private static List<String> names(List<RecentSearch> searches) {
        List<String> names = new ArrayList<>();
        for (RecentSearch search : searches) {
            names.add(search.getName());
        }
        return names;
    }

    @Test
    public void keepsTheFiveNewestSearchesNewestFirstAndDeletesByName() {
        StoreDatabase.initialize(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 7; i++) {
            RecentSearch search = new RecentSearch("wine " + i);
            // Each search is dated i minutes after now (wine 7 at now + 420000 ms), so date order
            // matches loop order and wine 7 is the newest.
            search.setDate(new Date(now + i * 60_000L));
            StoreDatabase.saveStore(search);
        }

        assertEquals(List.of("wine 7", "wine 6", "wine 5", "wine 4", "wine 3"),
                names(StoreDatabase.getRecentStores()));

        // Deleting wine 5 from the five kept leaves four, and the expected list shows that the
        // older wine 2 is not brought back to fill the gap.
        StoreDatabase.deleteStoreByName("wine 5");

        assertEquals(List.of("wine 7", "wine 6", "wine 4", "wine 3"), names(StoreDatabase.getRecentStores()));
    }
}
