/*
 * Binds CollectionListAdapter and CollectionSelectorAdapter into a real RecyclerView laid out at a
 * fixed 1080 by 1920 size, then inspects the row views they produce. The first test checks the
 * text of list rows and that a click hands the clicked item to the callback. The other tests check
 * selector rows: their initial boxes, that a user click reports position, item and wanted state
 * and swaps the box for a progress bar, and that setItemAt with a reply state rebinds the row
 * without reporting a tick. Items are built from JSON with Gson, so no API client is needed.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.api.swagger.models.CollectionItem;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.CheckState;
import com.dalnotra.lcbo.common.views.SaveState;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rows of the favourite lists: the list of lists and the lists a product can be ticked
 * into.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionRowsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Id and title are concatenated into the JSON unescaped, so they must not contain quotes;
     * productIds goes through Gson, so list("7", "Reds", "101", "102", "103") yields three product
     * ids.
     */
    private static CollectionItem list(String id, String title, String... productIds) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"productIds\":"
                + new Gson().toJson(productIds) + "}", CollectionItem.class);
    }

    /**
     * Measures and lays out with exact specs so that rows are created without a window; before
     * layout the RecyclerView has no child views to inspect.
     */
    private RecyclerView laidOut(RecyclerView.Adapter<?> adapter) {
        RecyclerView recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // Rows change in place, without the change animation's second copy of the row.
        recycler.setItemAnimator(null);
        recycler.setAdapter(adapter);
        // The tests rely on every row fitting in this height, so getChildAt(i) is the row at
        // adapter position i.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    @Test
    public void aListRowShowsItsTitleAndProductCountAndOpensItsList() {
        // Picasso finds its context through the provider the manifest declares.
        Robolectric.setupContentProvider(PicassoProvider.class);
        List<CollectionItem> opened = new ArrayList<>();
        CollectionItem reds = list("7", "Reds", "101", "102", "103");
        // The callback is a Kotlin function type, so the lambda must return kotlin.Unit.INSTANCE.
        RecyclerView recycler = laidOut(new CollectionListAdapter(Arrays.asList(list("6", "Empty"), reds), item -> {
            opened.add(item);
            return kotlin.Unit.INSTANCE;
        }));

        View first = recycler.getChildAt(0);
        View second = recycler.getChildAt(1);
        // An empty productIds array shows as 0 items; Reds, with three ids, shows 3 items.
        assertEquals("0 items", ((TextView) first.findViewById(R.id.collection_quantity_text_view)).getText().toString());
        assertEquals("Reds", ((TextView) second.findViewById(R.id.collection_title_text_view)).getText().toString());
        assertEquals("3 items", ((TextView) second.findViewById(R.id.collection_quantity_text_view)).getText().toString());

        second.performClick();
        assertEquals(1, opened.size());
        // assertSame checks that the callback gets the very item bound to that row.
        assertSame(reds, opened.get(0));
    }

    @Test
    public void tickingAListReportsItsRowAndWaitsForTheReply() {
        List<Object[]> actions = new ArrayList<>();
        CollectionSelectorAdapter adapter = new CollectionSelectorAdapter(
                (position, item, isSelected) -> actions.add(new Object[] {position, item, isSelected}));
        CollectionSelectionItem reds = new CollectionSelectionItem(list("7", "Reds", "101"), CheckState.CHECKED, SaveState.HIDDEN);
        CollectionSelectionItem whites = new CollectionSelectionItem(list("8", "Whites"), CheckState.UNCHECKED, SaveState.HIDDEN);
        adapter.replaceItems(new ArrayList<>(Arrays.asList(reds, whites)));
        RecyclerView recycler = laidOut(adapter);

        View whitesRow = recycler.getChildAt(1);
        CheckBox whitesBox = whitesRow.findViewById(R.id.collection_selection_check_box);
        CheckBox redsBox = recycler.getChildAt(0).findViewById(R.id.collection_selection_check_box);
        assertTrue(redsBox.isChecked());
        assertFalse(whitesBox.isChecked());
        // Showing the rows' states reports nothing: only the user's ticks do.
        assertTrue(actions.isEmpty());

        // A click checks the unchecked box, which is why the reported state is true.
        whitesBox.performClick();

        assertEquals(1, actions.size());
        // Position 1 is the Whites row, and the reported item is the same object that was passed
        // in.
        assertEquals(1, actions.get(0)[0]);
        assertSame(whites, actions.get(0)[1]);
        assertEquals(true, actions.get(0)[2]);
        // While the reply is awaited, the box is GONE and the progress bar is shown in its place.
        assertEquals(View.GONE, whitesBox.getVisibility());
        assertEquals(View.VISIBLE, whitesRow.findViewById(R.id.collection_selection_progressbar).getVisibility());
    }

    @Test
    public void theReplyToATickShowsTheRowSavedOrPutsTheBoxBack() {
        List<Object[]> actions = new ArrayList<>();
        CollectionSelectorAdapter adapter = new CollectionSelectorAdapter(
                (position, item, isSelected) -> actions.add(new Object[] {position, item, isSelected}));
        CollectionItem whites = list("8", "Whites");
        adapter.replaceItems(new ArrayList<>(Arrays.asList(
                new CollectionSelectionItem(list("7", "Reds"), CheckState.UNCHECKED, SaveState.HIDDEN),
                new CollectionSelectionItem(whites, CheckState.UNCHECKED, SaveState.HIDDEN))));
        RecyclerView recycler = laidOut(adapter);

        // Plays the part of the presenter applying a successful reply to row 1.
        adapter.setItemAt(1, new CollectionSelectionItem(whites, CheckState.CHECKED, SaveState.SAVED));
        // Measures and lays out again so the rebind reaches the child views before they are read.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        View saved = recycler.getChildAt(1);
        assertTrue(((CheckBox) saved.findViewById(R.id.collection_selection_check_box)).isChecked());
        TextView status = saved.findViewById(R.id.collection_selection_status_text_view);
        assertEquals(View.VISIBLE, status.getVisibility());
        // SAVED makes the status text visible with the saved_toast string.
        assertEquals(context.getString(R.string.saved_toast), status.getText().toString());

        // UNCHECKED with FAILED is how a refused tick comes back: the box is cleared and the
        // connection_error text is shown.
        adapter.setItemAt(0, new CollectionSelectionItem(list("7", "Reds"), CheckState.UNCHECKED, SaveState.FAILED));
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        View failed = recycler.getChildAt(0);
        assertFalse(((CheckBox) failed.findViewById(R.id.collection_selection_check_box)).isChecked());
        assertEquals(context.getString(R.string.connection_error),
                ((TextView) failed.findViewById(R.id.collection_selection_status_text_view)).getText().toString());
        // Rebinding a row with the reply's state is not a tick of its own.
        assertTrue(actions.isEmpty());
    }
}
