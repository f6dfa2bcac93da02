/*
 * Drives the running app through its Shop, Home and scanner screens, one flow per test. Each test
 * starts on the main screen that setUp reaches, taps views by their shown text or id, and waits
 * with runUntilShows for a text before checking what is shown. The host built in setUp is the only
 * state the tests share, and tearDown stops it after every test. All but the Home category test
 * begin with openShop, so the Shop tab's first page has loaded before they tap its tiles or
 * toolbar icons.
 */
package com.dalnotra.lcbo.products;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TextInputView;
import com.dalnotra.lcbo.products.details.ProductDetailsActivity;
import com.dalnotra.lcbo.scanner.ScannerActivity;
import com.dalnotra.lcbo.testing.AppHost;
import com.dalnotra.lcbo.testing.ShopAccounts;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ApiHolder;

/**
 * The Shop tab, product search, product lists and their refinements, the discover collections,
 * the Home tab's category cells and the scanner, reached from the app's start against the replacement
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    /**
     * The one bound passed to every runUntil and runUntilShown call in this file.
     */
    private static final Duration WAIT = Duration.ofSeconds(20);

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        ShopAccounts.useApiHolderBus();
        host = AppHost.start();
        ApiHolder.setBaseUrl(null);
        // Every test therefore begins on the main screen; aHomeCategoryCellOpensItsShopPage relies
        // on this and reads the Home tab's cells without tapping anything first.
        host.launchToMain();
    }

    /**
     * Waits for the tab's label before tapping it, then for "Wine deals", which the tests take as
     * the sign that the first category page has loaded.
     */
    private void openShop() {
        runUntilShows("Shop");
        host.tap("Shop");
        runUntilShows("Wine deals");
    }

    @After
    public void tearDown() {
        // host is still null only when setUp failed before start returned; the check keeps that
        // failure from being hidden by a NullPointerException here.
        if (host != null) host.stop();
    }

    private List<String> shown() {
        return AppHost.shownTexts(host.current().getWindow().getDecorView());
    }

    /**
     * The shown texts are compared as whole list entries, so waiting for "3 items" is not
     * satisfied by a text such as "13 items".
     */
    private void runUntilShows(String text) {
        host.runUntil(a -> AppHost.shownTexts(a.getWindow().getDecorView()).contains(text), WAIT);
    }

    @Test
    public void theShopTabShowsACategoryPagePerTab() {
        openShop();
        assertTrue(shown().contains("Wines of Spain"));
        host.tap("Spirits");
        runUntilShows("Spirit deals");
        // Checks that the Spirits page replaced the wine page rather than being added beside it.
        assertFalse(shown().contains("Wine deals"));
    }

    @Test
    public void aTileOpensItsProductList() {
        openShop();
        host.tap("Trending wines");
        runUntilShows("3 items");
        assertTrue(shown().contains("Red Ridge Cabernet"));
    }

    @Test
    public void theFiltersRefineTheList() {
        openShop();
        host.tap("Trending wines");
        runUntilShows("3 items");
        host.tap("All filters");
        host.runUntil(a -> AppHost.dialogTexts().contains("Apply"), WAIT);
        // The White Wine option is only waited for after Show all, so the tap on it cannot come
        // before the full option list is in the dialog.
        host.tapInDialog("Show all");
        host.runUntil(a -> AppHost.dialogTexts().contains("White Wine (1)"), WAIT);
        host.tapInDialog("White Wine (1)");
        host.runUntil(a -> AppHost.dialogTexts().contains("Apply"), WAIT);
        host.tapInDialog("Apply");
        // Three trending items drop to one: only the white wine is left.
        runUntilShows("1 items");
        assertTrue(shown().contains("Lakeshore Riesling"));
        assertFalse(shown().contains("Red Ridge Cabernet"));
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void aMaximumPriceTypedInFrenchRefinesTheList() {
        openShop();
        host.tap("Trending wines");
        runUntilShows("3 items");
        host.tap("All filters");
        host.runUntil(a -> AppHost.dialogTexts().contains("Apply"), WAIT);
        EditText max = ((TextInputView) AppHost.topDialog().findViewById(R.id.left_input)).getTextEditText();
        Locale locale = Locale.getDefault();
        // The default locale changes only around the typing and the Apply tap and is restored in
        // finally, so a failed assertion cannot leave French formatting to later tests in the same
        // process.
        Locale.setDefault(Locale.CANADA_FRENCH);
        try {
            // Typed a digit at a time; each is read back from the French form "0,02 $".
            for (String digit : new String[] {"2", "0", "0", "0"}) {
                // Each digit goes in at the cursor, as a key press would, so the field reformats
                // after each one: 0,02 then 0,20 then 2,00 then 20,00.
                max.getText().insert(max.getSelectionStart(), digit);
            }
            assertTrue(max.getText().toString(), max.getText().toString().startsWith("20,00"));
            host.tapInDialog("Apply");
            runUntilShows("2 items");
        } finally {
            Locale.setDefault(locale);
        }
        // Rioja Reserva, shown at $24.95 in the search test, is above the $20.00 maximum, so it is
        // the item checked to be gone.
        assertFalse(shown().contains("Rioja Reserva"));
    }

    @Test
    public void aTextSearchShowsSuggestionsThenResults() {
        openShop();
        host.tap(R.id.search_mag_icon);
        runUntilShows("Cancel");
        EditText field = host.current().findViewById(R.id.toolbar_search_field);
        field.setText("rioja");
        runUntilShows("Suggestions");
        assertTrue(shown().contains("Rioja Reserva"));
        // The editor action stands for the keyboard's search key; setText alone only brought the
        // suggestions.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        runUntilShows("1 results for \"rioja\"");
        assertTrue(shown().contains("$24.95"));
    }

    @Test
    public void aDiscoverCardOpensItsCollection() {
        openShop();
        host.tap("Wines of Spain");
        runUntilShows("1 items");
        assertTrue(shown().contains("Rioja Reserva"));
    }

    @Test
    public void aHomeCategoryCellOpensItsShopPage() {
        runUntilShows("Beer & Cider");
        assertTrue(shown().containsAll(List.of("Coolers", "Spirits", "Wine")));
        host.tap("Spirits");
        runUntilShows("Spirit deals");
        runUntilShows("Trending spirits");
    }

    @Test
    public void aScannedBarcodeOpensItsProduct() throws Exception {
        openShop();
        // The device's user lets the app use the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        host.tap(R.id.toolbar_extra_icon);
        host.runUntilShown(ScannerActivity.class, WAIT);
        // The camera is held to a shelf label: the item number as a Code 128 barcode.
        host.showToCamera(new MultiFormatWriter().encode("30001", BarcodeFormat.CODE_128, 300, 120));
        host.runUntilShown(ProductDetailsActivity.class, WAIT);
        runUntilShows("Northern Rye Whisky");
    }
}
