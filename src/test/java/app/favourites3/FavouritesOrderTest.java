/*
 * Adds three products to the signed-in user's Favourites list on the local server and reads them
 * back as the Favourites tab does. It then builds the tab's rows: a sort header followed by one
 * positioned product per result, each keeping the index it arrived at. Each test runs the shared
 * product sort over those rows and renders the result as item numbers, with any non-product row
 * shown as "header".
 */
package app.favourites3;

import static org.junit.Assert.assertEquals;

import com.dalnotra.api.swagger.models.CollectionItem;
import com.dalnotra.api.swagger.models.DetailedProductItem;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.ApiHolder;
import app.banner.CollectionProductListParams;
import app.banner.GetCollectionProductsUseCase;
import app.collections.SignedInLists;
import app.extensions.DetailedProductItemKtKt;
import app.extensions.ProductSortKtKt;
import app.listing.ListItem;
import app.products.adapters.FavouriteProductItem;
import app.ui2.PositionedProductItem;
import app.ui2.SortOrder2;
import storeserver.StoreServer;

/**
 * A favourite list's products as the Favourites tab reads them (GetCollectionProductsUseCase,
 * against the replacement server) and the orders its sort menu offers, the sort header kept on top.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesOrderTest {
    private static StoreServer server;
    /**
     * Rebuilt before every test; one test replaces it with a header-less, reversed copy.
     */
    private List<ListItem<?>> rows;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StoreServer.start(0);
        System.setProperty("lcbo.api.url", server.apiUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("lcbo.api.url");
    }

    @Before
    public void readAList() throws Exception {
        SignedInLists.signIn();
        CollectionItem list = SignedInLists.list("Favourites");
        // The order of these puts is the added order that the DATE sort is expected to restore.
        for (String itemNumber : new String[] {"30001", "10001", "20002"}) {
            ApiHolder.getApi().collectionsCollectionIdProductProductIdPut(list.getId(), itemNumber).blockingAwait();
        }
        List<DetailedProductItem> products = new GetCollectionProductsUseCase(ApiHolder.getApi())
                .execute(new CollectionProductListParams(list.getId(), 30, 0)).blockingGet().getProductItems();
        rows = new ArrayList<>();
        rows.add(new ListItem<>(ListItem.ListItemType.SORT_HEADER, "3 products"));
        for (int i = 0; i < products.size(); i++) {
            // The third argument is the product's position in the server's answer; the reversed
            // test relies on the sort using it to put rows back in order.
            rows.add(new ListItem<>(ListItem.ListItemType.PRODUCT_ITEM_SMALL,
                    new PositionedProductItem(products.get(i), DetailedProductItemKtKt.getCheckState(products.get(i)), i)));
        }
    }

    private String order(SortOrder2 sort) {
        List<String> shown = new ArrayList<>();
        for (ListItem<?> row : ProductSortKtKt.sortProducts(rows, sort)) {
            // Any row whose item is not a FavouriteProductItem prints as "header", so a header
            // that moved would show up out of place.
            shown.add(row.getItem() instanceof FavouriteProductItem
                    ? ((FavouriteProductItem) row.getItem()).getProductItem().getItemNumber() : "header");
        }
        return shown.toString();
    }

    @Test
    public void aListsProductsSortByPriceAndNameUnderTheirHeader() {
        // The expected orders follow the seed's prices and names for these three items; the header
        // stays first under every sort.
        assertEquals("[header, 30001, 10001, 20002]", order(SortOrder2.PRICE_DESCENDING));
        assertEquals("[header, 20002, 10001, 30001]", order(SortOrder2.PRICE_ASCENDING));
        assertEquals("[header, 30001, 20002, 10001]", order(SortOrder2.ALPHA_ASCENDING));
        assertEquals("[header, 10001, 20002, 30001]", order(SortOrder2.ALPHA_DESCENDING));
    }

    @Test
    public void theDateOrderGivesBackTheOrderTheProductsWereAddedIn() {
        // Drops the header and reverses the products, so the sort receives 20002, 10001, 30001.
        List<ListItem<?>> products = new ArrayList<>(rows.subList(1, rows.size()));
        Collections.reverse(products);
        rows = products;

        // DATE gives back 30001, 10001, 20002, the order of the puts, and no header appears
        // because none was passed in.
        assertEquals("[30001, 10001, 20002]", order(SortOrder2.DATE));
    }
}
