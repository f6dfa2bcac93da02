/*
 * Collects the favourite products in a list and writes each product's name, its URL on the next
 * line and a blank line as one block of text.
 */
package app.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;

import app.listing.ListItem;
import app.products.adapters.FavouriteProductItem;

import com.dalnotra.api.swagger.models.DetailedProductItem;

import java.util.List;

public class ProductLinks {
    public static String buildProductLinks(List<ListItem<?>> items) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for(ListItem<?> item : items) {
            // Items whose payload is not a FavouriteProductItem are skipped.
            if (item.getItem() instanceof FavouriteProductItem) {
                DetailedProductItem product = ((FavouriteProductItem)item.getItem()).getProductItem();
                String url = product.getProductUrl();
                builder.append(product.getItemName()).append("\n");
                // startIndex and endIndex bracket only the URL characters, so the URLSpan covers
                // the link without the newlines around it.
                int startIndex = builder.length();
                builder.append(url);
                int endIndex = builder.length();
                builder.append("\n").append("\n");
                builder.setSpan(new URLSpan(url), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder.toString();
    }
}
