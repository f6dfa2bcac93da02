/*
 * Checks how the adapter turns a store's hours into rows. Each test builds a real adapter, and the
 * row helper creates and binds one holder per position, so it reads the same views the screen
 * would show. Under Robolectric the resources and the default locale come from a real application
 * context.
 */
package com.dalnotra.lcbo.stores.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.dalnotra.api.swagger.models.StoreResult;
import com.dalnotra.lcbo.R;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A store's week of opening hours: one row a day from Sunday, "Closed" where a day opens and
 * closes at the same time or has no hours, and only today's row highlighted.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreHoursAdapterTest {

    private Context context;
    private FrameLayout parent;

    @Before
    public void setUp() {
        // The default locale is fixed so that formatted times and labels don't depend on the
        // machine running the tests; the Monday check expects the 12-hour "AM/PM" form.
        Locale.setDefault(Locale.CANADA);
        context = RuntimeEnvironment.getApplication();
        parent = new FrameLayout(context);
    }

    /**
     * Each call creates a fresh holder with view type 0 and binds it, so rows are independent and
     * can be checked in any order without recycling.
     */
    private StoreHoursAdapter.StoreHoursViewHolder row(StoreHoursAdapter adapter, int position) {
        StoreHoursAdapter.StoreHoursViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void showsEachDaysHoursOrClosed() {
        // Gson leaves every field the JSON omits as null. Sunday opens and closes at the same
        // "12:00", Monday has real hours, and the other five days have none.
        StoreResult store = new Gson().fromJson("{\"sundayOpenHour\":\"12:00\",\"sundayCloseHour\":\"12:00\","
                + "\"mondayOpenHour\":\"10:00\",\"mondayCloseHour\":\"21:30\"}", StoreResult.class);
        StoreHoursAdapter adapter = new StoreHoursAdapter(store);

        // Seven rows come back whatever number of days carries hours.
        assertEquals(7, adapter.getItemCount());

        StoreHoursAdapter.StoreHoursViewHolder sunday = row(adapter, 0);
        assertEquals(context.getString(R.string.sunday_label), sunday.dayView.getText().toString());
        assertEquals(context.getString(R.string.store_details_closed), sunday.openView.getText().toString());

        StoreHoursAdapter.StoreHoursViewHolder monday = row(adapter, 1);
        assertEquals(context.getString(R.string.mon_label), monday.dayView.getText().toString());
        // The input "21:30" comes back as "9:30 PM", so 24-hour input is shown in 12-hour form.
        assertEquals("10:00 AM - 9:30 PM", monday.openView.getText().toString());

        // Tuesday has no hours at all.
        assertEquals(context.getString(R.string.store_details_closed), row(adapter, 2).openView.getText().toString());
    }

    @Test
    public void highlightsTodayOnly() {
        // An empty result has no hours at all, so this test depends only on the date.
        StoreHoursAdapter adapter = new StoreHoursAdapter(new StoreResult());
        // Calendar.DAY_OF_WEEK counts from SUNDAY = 1 to SATURDAY = 7, while rows count from
        // Sunday = 0; on a Wednesday today is 4, so position 3 is the highlighted row.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        for (int position = 0; position < 7; position++) {
            StoreHoursAdapter.StoreHoursViewHolder holder = row(adapter, position);
            if (position + 1 == today) {
                // A background is the only sign of the highlight checked; every other row must
                // have none at all.
                assertNotNull(holder.itemView.getBackground());
            } else {
                assertNull(holder.itemView.getBackground());
            }
        }
    }
}
