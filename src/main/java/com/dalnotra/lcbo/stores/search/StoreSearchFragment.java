/*
 * Store search screen that shows a municipality list, favourite stores and a no-network state as a
 * StoreSearchPresenter directs. newInstance stores an optional favourites list in the arguments;
 * onViewCreated binds views, gives that list to the presenter, attaches, triggers a load and
 * replays any saved cities and query. Searches and store taps go to the host activity only if it
 * implements MessageView or MapLauncher; city taps go back to the presenter. The presenter is
 * detached when the view is destroyed.
 */
package com.dalnotra.lcbo.stores.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nav.MapLauncher;
import app.nav.MessageView;
import app.storeselection.StoreListAdapter;
import app.storesearch.StoreSearchPresenter;
import app.storesearch.StoreSearchView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnotra.api.swagger.models.StoreResult;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.adapters.StoreSearchAdapter;

import ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchFragment extends BaseFragment implements StoreSearchView, StoreListAdapter.OnStoreClickListener {

    StoreSearchPresenter presenter;
    StoreSearchAdapter storeAdapter;

    @BindView(R.id.store_search_recycler)
    public RecyclerView storeSearchRecycler;
    @BindView(R.id.store_search_no_network)
    public View noNetworkView;
    @BindView(R.id.store_search_favourites_layout)
    public View favouritesView;
    @BindView(R.id.store_search_favourites_recycler)
    public RecyclerView favouriteStoreRecyclerView;
    @BindView(R.id.store_search_favourites_text)
    public TextView favouritesHeaderText;

    /**
     * A null list leaves the fragment without arguments; otherwise it is copied into an ArrayList
     * so it can be stored as a Serializable.
     */
    public static StoreSearchFragment newInstance(List<StoreResult> storeSearchResults) {

        StoreSearchFragment fragment = new StoreSearchFragment();
        if (storeSearchResults != null) {
            Bundle args = new Bundle();
            args.putSerializable("favourite_stores", new ArrayList<>(storeSearchResults));
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, so the presenter is in place before onViewCreated attaches the view
        // to it.
        presenter = new StoreSearchPresenter();
    }

    @Override
    public void showStores(List<StoreResult> stores) {
        // Receiving stores hides both the search list and the no-network view before the
        // favourites are shown.
        storeSearchRecycler.setVisibility(View.GONE);
        noNetworkView.setVisibility(View.GONE); //Don't show no network if we got stores.
        showFavourites(stores);
    }

    @Override
    public void showFavouriteStores(List<StoreResult> stores) {
        // The favourites adapter is set only once: later calls are ignored while one exists, and a
        // null or empty list never creates one.
        if (favouriteStoreRecyclerView.getAdapter() == null && stores != null && !stores.isEmpty()) {
            StoreListAdapter adapter = new StoreListAdapter();
            adapter.setStores(stores);
            adapter.setListener(this);
            favouriteStoreRecyclerView.setAdapter(adapter);
        }
    }

    private void showFavourites(List<StoreResult> stores) {
        showFavouriteStores(stores);
        // Visibility is only turned on here; a null or empty list leaves the favourites views as
        // they were.
        if (stores != null && !stores.isEmpty()) {
            favouritesView.setVisibility(View.VISIBLE);
            favouritesHeaderText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMunicipalities(List<String> municipalities) {
        // Each call replaces the adapter and layout manager; showFilteredMunicipalities relies on
        // this having run, as storeAdapter is only assigned here.
        storeAdapter = new StoreSearchAdapter(municipalities);
        storeAdapter.setListener(this);
        storeSearchRecycler.setAdapter(storeAdapter);
        storeSearchRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void showFilteredMunicipalities(List<String> filteredMunicipalities) {
        storeAdapter.updateItems(filteredMunicipalities);
    }

    @Override
    public void searchPostalCode(String query) {
        // If the host does not implement MessageView the postal-code search is silently dropped.
        if (getActivity() instanceof MessageView) {
            ((MessageView)getActivity()).searchStoresByPostalCode(query);
        }
    }

    @Override
    public void setNoNetworkVisible(boolean disconnected) {
        // Shows only the no-network view, hiding the search list and favourites whatever
        // disconnected holds.
        storeSearchRecycler.setVisibility(View.GONE);
        noNetworkView.setVisibility(View.VISIBLE);
        favouritesView.setVisibility(View.GONE);
    }

    @Override
    public void showCityPrompt() {
        // The city prompt shows the search list and hides favourites and no-network.
        storeSearchRecycler.setVisibility(View.VISIBLE);
        favouritesView.setVisibility(View.GONE);
        noNetworkView.setVisibility(View.GONE);
    }

    @Override
    public void searchByMunicipality(String city) {
        // Like searchPostalCode, the city search goes to the host only when it implements
        // MessageView.
        if (getActivity() instanceof MessageView) {
            ((MessageView)getActivity()).searchStoresByCity(city);
        }
    }

    @Override
    public void showToast(int messageId) {
        Toast.makeText(getContext(), getString(messageId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here keeps the presenter from calling into views that no longer exist.
        getPresenter().detach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the presenter is attached, because retry can call straight
        // back into the show methods.
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        ArrayList<StoreResult> storeResults = args != null ?
                (ArrayList<StoreResult>) args.getSerializable("favourite_stores") :
                null;

        // Stores are handed over before attaching, and retry runs after attaching so its results
        // reach this view.
        getPresenter().setStores(storeResults);
        getPresenter().attachView(this);
        getPresenter().retry();
        // Restores state only on recreation: saved cities are set first, then a non-empty saved
        // query is replayed.
        if (savedInstanceState != null) {
            String query = savedInstanceState.getString("searchTerm", "");
            List<String> citiesList = savedInstanceState.getStringArrayList("cities_list");
            if (citiesList != null && !citiesList.isEmpty()) {
                getPresenter().setMunicipalities(citiesList);
            }
            if (!TextUtils.isEmpty(query)) {
                getPresenter().onQueryChanged(query);
            }
        }
    }


    @Override
    public String getQuery() {
        // Always empty; the saved search term comes from the presenter's getQuery instead.
        return "";
    }

    @Override
    public void onSaveInstanceState(Bundle args) {
        super.onSaveInstanceState(args);
        args.putString("searchTerm", getPresenter().getQuery());
        // The cities list is saved only when the presenter has one, matching the null check on
        // restore.
        if (getPresenter().getMunicipalities() != null) {
            args.putStringArrayList("cities_list", new ArrayList<>(getPresenter().getMunicipalities()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_search;
    }

    public StoreSearchPresenter getPresenter() {
        return presenter;
    }

    /**
     * No id is given here; the generated binding attaches this handler to the generic error
     * button.
     */
    @OnClick
    public void onRefreshClicked() {
        getPresenter().retry();
    }

    @Override
    public void onItemClick(String cityName) {
        getPresenter().onMunicipalitySelected(cityName);
    }

    @Override
    public void onStoreClick(StoreResult store) {
        // Store detail opens only if the host implements MapLauncher; otherwise the tap is
        // ignored.
        if (getActivity() instanceof MapLauncher) {
            ((MapLauncher) getActivity()).openStoreDetail(this, store);
        }
    }
}
