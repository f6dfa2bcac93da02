/*
 * Drives the store search screen: it decides from the typed query whether the user is searching by
 * postal code or by city, filters the loaded municipality list for city searches, and shows
 * favourite stores otherwise. Typing and search submissions, favourite store lists and loaded
 * municipalities arrive as events on the UI bus and the settings bus, to which attachView
 * registers this presenter and detach unregisters it. Results are pushed to a StoreSearchView;
 * mode records which of the empty, city, postal or no-network screens is showing.
 */
package app.storesearch;

import android.text.TextUtils;
import android.util.Pair;

import com.dalnotra.api.swagger.models.StoreResult;
import com.dalnotra.lcbo.R;

import app.address.DeleteAddressDialog;
import app.api.ApiHolder;
import app.checkout.AnalyticsManager;
import app.checkout.BusProvider;
import app.checkout.NetworkStateReceiver;
import app.holders.SearchEvent;
import app.stores.MunicipalitiesTask;
import app.stores.StoreListEvent;
import app.stores.StringFilter;
import app.text.TextUtils2;

import ui.BasePresenter;
import ui.BaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Provides data for the view to display.
 */
public class StoreSearchPresenter
	extends BasePresenter
{
	private StoreSearchView view;
	private List<String> municipalities;
	/**
	 * Replaced on every city filter pass; submitting a city search reads it to choose the toast.
	 */
	private ArrayList<String> filteredMunicipalities;
	private String query;

	private enum SearchMode
	{
		EMPTY,
		CITY,
		POSTAL,
		NO_NETWORK
	}

	private SearchMode mode = SearchMode.EMPTY;

	private List<StoreResult> stores;

	/**
	 * Counts municipality loads started by loadMunicipalities and not yet answered by
	 * onMunicipalitiesEvent.
	 */
	private int pendingLoads = 0;

	private void decrementLoading()
	{
		pendingLoads--;
	}

	private void incrementLoading()
	{
		pendingLoads++;
	}

	/**
	 * Case-insensitive substring match in the default locale, e.g. "tor" keeps "Toronto"; with no
	 * list loaded the result is an empty list and the view is not updated.
	 */
	private void filterMunicipalities(CharSequence s)
	{
		filteredMunicipalities = new ArrayList<>();
		if (municipalities != null)
		{

			String filter = s.toString().toUpperCase(Locale.getDefault());
			for (String municipality : municipalities)
			{
				if (municipality.toUpperCase(Locale.getDefault())
					.contains(filter))
				{
					filteredMunicipalities.add(municipality);
				}
			}
			view.showFilteredMunicipalities(filteredMunicipalities);
		}

	}

	public void setStores(List<StoreResult> stores)
	{
		this.stores = stores;
	}

	public void setMode(SearchMode mode)
	{
		// EMPTY and POSTAL both show the stores list (favourites); mode is updated only after the
		// view call.
		switch (mode)
		{
		case EMPTY:
		case POSTAL: // show favourites
			view.showStores(stores);
			break;
		case CITY:
			view.showCityPrompt();
			break;
		case NO_NETWORK:
			view.setNoNetworkVisible(true);
			break;
		}
		this.mode = mode;
	}

	public void detach()
	{
		view = null;
		// Must pair with attachView's registrations so events stop reaching a presenter with no
		// view.
		BusProvider.getUiBus()
			.unregister(this);
		ApiHolder.settings.unregister(this);

	}

	/**
	 * Callback method for getting favourite stores.
	 */
	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetFavouriteStores(StoreListEvent event)
	{
		if (view == null)
		{
			return;
		}
		Throwable throwable = event.getError();
		if (throwable == null)
		{
			List<StoreResult> stores = event.stores;
			if (stores != null && !stores.isEmpty())
			{
				// Sorts the event's list in place, then keeps a copy; an error or an empty list
				// leaves the previous stores shown.
				DeleteAddressDialog.sortByDistance(stores);
				ArrayList<StoreResult> favouredStores = new ArrayList<>(stores);
				StoreSearchPresenter.this.stores = favouredStores;
				view.showFavouriteStores(favouredStores);
			}
		}
	}

	/**
	 * Event triggered when municipalities have been loaded
	 */
	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onMunicipalitiesEvent(StringFilter municipalitiesEvent)
	{
		decrementLoading();
		Throwable event = municipalitiesEvent.getError();
		if (event == null)
		{

			List<String> tags = municipalitiesEvent.tags;
			if (tags != null)
			{
				municipalities = tags;
				// Sorts the event's list in place, since municipalities now refers to the same
				// list.
				Collections.sort(municipalities);
				view.showMunicipalities(municipalities);
			}

			// Re-runs the current query so a city filter typed before loading finished is applied
			// to the new list.
			String currentQuery = view.getQuery();
			if (!TextUtils.isEmpty(currentQuery))
			{
				onQueryChanged(currentQuery);
			}

		}
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onSearchBarTextEvent(SearchEvent question)
	{
		SearchEvent.SearchEventType type = question.getType();
		String location = question.getSearchText()
			.toString();
		if (type == SearchEvent.SearchEventType.TEXT_CHANGE)
		{
			onQueryChanged(location);
		}
		else if (type == SearchEvent.SearchEventType.SEARCH)
		{
			// search submitted
			switch (mode)
			{

			// Only a submit in POSTAL mode starts a search; in CITY mode the user must pick from
			// the list, so submitting only shows a toast, and EMPTY or NO_NETWORK do nothing.
			case POSTAL:
				if (TextUtils2.isValidPostalCode(location))
				{
					Pair<String, String>
						data =
						new Pair<>("app.place", location);
					AnalyticsManager.trackWithDefaultState(
						"Store Search Postal Code", null, data);
					view.searchPostalCode(location);
				}
				else
				{
					view.showToast(R.string.store_search_validation_postal_code);
				}
				break;
			case CITY:
				if (filteredMunicipalities.isEmpty())
				{
					view.showToast(R.string.store_search_validation_city);
				}
				else
				{
					view.showToast(R.string.store_search_select_toast);
				}
				break;
			}

		}
	}

	/**
	 * Chooses the mode from the query: fewer than two characters gives EMPTY; otherwise a digit as
	 * the second character gives POSTAL and anything else gives CITY with filtering, e.g. "M5V" is
	 * POSTAL and "Ot" is CITY.
	 */
	public void onQueryChanged(CharSequence s)
	{
		query = s.toString();
		// The query is still stored, but the mode stays NO_NETWORK until retry changes it.
		if (mode == SearchMode.NO_NETWORK)
		{
			return;
		}
		if (s.length() < 2
			&& !(s.length() >= 2 && mode == SearchMode.EMPTY))
		{
			setMode(SearchMode.EMPTY);
		}
		else
		{
			if ((s.length() < 2) && (mode != SearchMode.EMPTY))
			{
				if (mode == SearchMode.CITY)
				{
					filterMunicipalities(s);
				}
				return;
			}
			char char2 = s.charAt(1);
			if (Character.isDigit(char2))
			{
				setMode(SearchMode.POSTAL);

			}
			else
			{
				setMode(SearchMode.CITY);
				filterMunicipalities(s);
			}
		}
	}

	public List<String> getMunicipalities()
	{
		return municipalities;
	}

	public String getQuery()
	{
		return query;
	}

	public void attachView(BaseView view)
	{
		this.view = (StoreSearchView)view;
		this.view.showStores(stores);
		BusProvider.getUiBus()
			.register(this);
		ApiHolder.settings.register(this);
		AnalyticsManager.trackScreen("store search", "store search");

	}

	public void retry()
	{
		// Without a connection the no-network screen is shown; otherwise the screen is reset and
		// municipalities are loaded or replayed.
		if (!NetworkStateReceiver.isConnected())
		{
			setMode(SearchMode.NO_NETWORK);
		}
		else
		{
			setMode(SearchMode.EMPTY);
			loadMunicipalities();
		}
	}

	/**
	 * Load municipalities if not already loaded.
	 */
	public void loadMunicipalities()
	{
		if (municipalities == null)
		{
			incrementLoading();
			new MunicipalitiesTask().execute();
		}
		else
		{
			// Reuses the cached list by sending it through the same handler as a fresh load, which
			// also re-applies the current query.
			onMunicipalitiesEvent(new StringFilter(200, municipalities));
		}
		AnalyticsManager.trackScreen("stores", "store search");
	}

	public void onMunicipalitySelected(String municipality)
	{
		Pair<String, String>
			data =
			new Pair<>("app.place", municipality);
		AnalyticsManager.trackWithDefaultState(
			"Store Search Municipality", null, data);
		view.searchByMunicipality(municipality);
	}

	public void setMunicipalities(List<String> municipalities)
	{
		this.municipalities = municipalities;
	}

}
