/*
 * Checks CollectionSelectionBinding two ways: inflate builds the selection row and exposes each of
 * its views through a field, and bind on a tree lacking those views throws a NullPointerException
 * that names the first missing id.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.dalnotra.lcbo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflatesItsLayoutAndFindsEachView() {
        CollectionSelectionBinding binding =
                CollectionSelectionBinding.inflate(LayoutInflater.from(context), null, false);

        assertEquals(R.id.collection_selection_check_box, binding.checkBox.getId());
        assertEquals(R.id.collection_selection_progressbar, binding.progressBar.getId());
        assertEquals(R.id.collection_selection_title_textview, binding.titleText.getId());
        // The identity check shows the binding holds the inflated view itself, the one found again
        // from the root.
        assertSame(binding.statusText, binding.titleText.getRootView()
                .findViewById(R.id.collection_selection_status_text_view));
    }

    @Test
    public void namesTheFirstMissingView() {
        // An empty LinearLayout has none of the row's views, so the message names the check box,
        // which is the first view looked for.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> CollectionSelectionBinding.bind(new LinearLayout(context)));

        assertEquals("Missing required view with ID: com.dalnotra.lcbo:id/collection_selection_check_box",
                e.getMessage());
    }
}
