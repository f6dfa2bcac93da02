/*
 * Full-screen dialog for refining a product search: the arguments carry the search, the list mode,
 * optional ready-made filters and a discover id, and onViewCreated hands them to the injected
 * presenter, which calls back through the RefinementView methods. The view holder built over the
 * layout shows the refinements and sends row taps to the same presenter. Clear, Apply and Close
 * only forward to the presenter; it decides when to call applyFilters or dismissRefinements, which
 * end the dialog.
 */
package com.dalnotra.lcbo.products.refinements;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.api.swagger.models.FilterRefinementResult;
import com.dalnotra.lcbo.R;

import java.util.List;

import javax.inject.Inject;

import app.listing.ProductSearchParams;
import app.refinements2.RefinementBuilder;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import dagger.android.support.DaggerDialogFragment;
import refinement.Refinement;
import refinement.RefinementList;
import screens.RefinementView;
import search.ListMode;
import viewholders.RefinementDialogFragment;

/**
 * The refinements of a product list, full screen: its presenter rebuilds them from the search as
 * they change, and applying hands the refined search back to the list (the target fragment's
 * onActivityResult, with the params under "productSearchParams"). The list's search itself is
 * changed only on apply: the dialog works on a copy.
 */
public class ProductsRefinementDialogFragment extends DaggerDialogFragment implements RefinementView {

    /**
     * Argument keys; ARG_FILTERS and ARG_DISCOVER_ID may hold null.
     */
    private static final String ARG_PARAMS = "arg_params";
    private static final String ARG_LIST_MODE = "arg_list_mode";
    private static final String ARG_FILTERS = "arg_filters";
    private static final String ARG_DISCOVER_ID = "arg_discover_id";

    /**
     * Injected by DaggerDialogFragment when the fragment attaches, so it is set before
     * onCreateView uses it.
     */
    @Inject
    RefinementsPresenter presenter;

    @BindView(R.id.dialog_prod_clear_button)
    Button clearButton;

    @BindView(R.id.refine_apply_button)
    Button refineApplyButton;

    @BindView(R.id.refine_items_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.loading_spinner_spinner)
    View spinner;

    @BindView(R.id.dialog_prod_close_button)
    ImageButton closeButton;

    private RefinementMainViewHolder refinementHolder;
    private Unbinder unbinder;
    /**
     * The dialog's own search, made in onViewCreated; the presenter edits this one, not the
     * caller's.
     */
    private ProductSearchParams params;

    /**
     * The filters, when given, are shown at once; otherwise they are loaded for the search. The
     * discover id names the collection searched in DISCOVER mode.
     */
    public static ProductsRefinementDialogFragment newInstance(ProductSearchParams params, ListMode listMode,
                                                               @Nullable FilterRefinementResult filters,
                                                               @Nullable String discoverId) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAMS, params);
        args.putSerializable(ARG_LIST_MODE, listMode);
        args.putSerializable(ARG_FILTERS, filters);
        args.putString(ARG_DISCOVER_ID, discoverId);
        ProductsRefinementDialogFragment fragment = new ProductsRefinementDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the no-title full-screen theme to
        // take effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_products_refinement, container, false);
        // Binds the fields and the @OnClick handlers to this view; the returned Unbinder undoes
        // both in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        refinementHolder = new RefinementMainViewHolder(view, presenter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        // A missing argument yields default, empty params rather than null.
        params = copyOf(args.getParcelable(ARG_PARAMS));
        // The view is attached and the mode, discover id and search are set before any refinements
        // are asked for, so the presenter has them for its first build.
        presenter.attachView(this);
        presenter.setListMode((ListMode) args.getSerializable(ARG_LIST_MODE));
        presenter.setDiscoverIdQuery(args.getString(ARG_DISCOVER_ID));
        presenter.setSearchParams(params);
        FilterRefinementResult filters = (FilterRefinementResult) args.getSerializable(ARG_FILTERS);
        if (filters != null) {
            // The ready filters are matched against the copied search, not the caller's.
            presenter.applyFilters(filters, params);
        } else {
            presenter.refreshRefinements();
        }
    }

    @Override
    public void onDestroyView() {
        // Detached before unbinding, so the presenter stops calling into the fields that unbinding
        // clears.
        presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public void showDialog(FragmentManager fragmentManager) {
        // The class's simple name serves as the fragment tag.
        show(fragmentManager, ProductsRefinementDialogFragment.class.getSimpleName());
    }

    @OnClick(R.id.dialog_prod_clear_button)
    void onClearPressed() {
        presenter.clearRefinements();
    }

    @OnClick(R.id.refine_apply_button)
    void onApplyPressed() {
        presenter.applyRefinements();
    }

    @OnClick(R.id.dialog_prod_close_button)
    void onClosePressed() {
        presenter.dismiss();
    }

    // region RefinementView

    @Override
    public void showLoading() {
        spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // After unbinding the spinner field is null, so a hide that arrives once the view is gone
        // is ignored.
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRefinements(List<? extends Refinement> refinements, ProductSearchParams searchParams) {
        refinementHolder.setData((List<Refinement>) refinements, searchParams);
    }

    @Override
    public void refreshItems() {
        refinementHolder.refreshItems();
    }

    /**
     * A section's values are picked in a dialog of their own, whose choice comes back to the
     * presenter.
     */
    @Override
    public void showSection(RefinementList<?> data) {
        // Shown with the child fragment manager, so the section dialog belongs to this dialog and
        // goes with it.
        RefinementDialogFragment dialog = RefinementDialogFragment.newInstance(data, false);
        dialog.setPresenter(presenter);
        dialog.show(getChildFragmentManager(), RefinementDialogFragment.class.getSimpleName());
    }

    /**
     * No refinement this dialog builds offers a specific store, so there is no store to pick.
     */
    @Override
    public void showStorePicker() {
    }

    /**
     * The price range typed in the range row goes with the refined search.
     */
    @Override
    public void applyFilters(ProductSearchParams searchParams) {
        RefinementBuilder.INSTANCE.setPriceRange(searchParams, refinementHolder.getMinPrice(), refinementHolder.getMaxPrice());
        // The result goes straight to the target fragment's onActivityResult with the target
        // request code; without a target the refined search is dropped and the dialog only closes.
        Fragment target = getTargetFragment();
        if (target != null) {
            Intent data = new Intent().putExtra("productSearchParams", searchParams);
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        }
        dismiss();
    }

    @Override
    public void dismissRefinements() {
        dismiss();
    }

    // endregion

    private static ProductSearchParams copyOf(@Nullable ProductSearchParams source) {
        if (source == null) {
            return new ProductSearchParams();
        }
        // Round-trips the params through a Parcel to get a separate instance: write, rewind to the
        // start so the read begins at the first byte, then rebuild with CREATOR.
        Parcel parcel = Parcel.obtain();
        try {
            source.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return ProductSearchParams.CREATOR.createFromParcel(parcel);
        } finally {
            // Returned to the pool even if writing or reading throws.
            parcel.recycle();
        }
    }
}
