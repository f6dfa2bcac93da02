/*
 * Lets the store search presenter show stores, the municipality list and its filtered subset,
 * prompts, toasts and the no-network state, start postal-code and municipality searches, and read
 * back the current query text.
 */
package app.storesearch;

import com.dalnotra.api.swagger.models.StoreResult;
import com.dalnotra.lcbo.common.adapters.StoreSearchAdapter;

import java.util.List;

import ui.BaseView;

public interface StoreSearchView
	extends BaseView, StoreSearchAdapter.OnItemClickListener
{
	void showStores(List<StoreResult> stores);

	void showMunicipalities(List<String> municipalities);

	void showFilteredMunicipalities(List<String> municipalities);

	void showCityPrompt();

	void searchPostalCode(String text);

	void searchByMunicipality(String municipality);

	void showToast(int resourceId);

	void showFavouriteStores(List<StoreResult> stores);

	void setNoNetworkVisible(boolean visible);

	String getQuery();
}
