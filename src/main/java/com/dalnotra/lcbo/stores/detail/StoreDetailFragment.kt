package com.dalnotra.lcbo.stores.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.StoreRepository as StoreSelector
import app.databinding.NoNetworkBinding
import app.databinding.StoreDetailBinding
import app.extensions.pickupStatus
import app.text.DialogFactory
import app.text.Snackbars
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.store.StoreViewHolder
import com.dalnotra.lcbo.common.views.ToggleState
import com.dalnotra.lcbo.fancymain.MainActivity
import ui.BaseFragment
import storedetail.StoreDetailPresenter
import storedetail.StoreDetailView
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * Acts as the StoreDetailView for a StoreDetailPresenter: the presenter pushes data and states in
 * through the overridden show/set methods, while button and switch listeners forward user actions
 * back to it.
 */
class StoreDetailFragment : BaseFragment(), StoreDetailView {

    companion object {
        /**
         * Bundle keys shared by the two factories below and read back together in loadArguments.
         */
        private const val locationDataKey = "locationData"
        private const val locationNumberKey = "locationNumber"

        /**
         * Only the serialized store is put in the bundle, so loadArguments hands the presenter
         * this object and a null store number; a null location is stored as null.
         */
        fun newInstance(location: StoreResult?): StoreDetailFragment {
            return StoreDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(locationDataKey, location)
                }
            }
        }

        /**
         * Only the store number is put in the bundle, so the presenter receives null store data
         * plus this number.
         */
        fun newInstanceByNumber(location: String?): StoreDetailFragment {
            return StoreDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(locationNumberKey, location)
                }
            }
        }
    }

    /**
     * Must be set before onViewCreated, which passes it to the presenter constructor; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var manageMyStoreUseCase: StoreSelector

    private lateinit var binding: StoreDetailBinding
    private lateinit var networkBinding: NoNetworkBinding
    /**
     * Stays null until the getMapAsync callback in setupMap delivers the map; every map call is
     * skipped while it is null.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Keeps the last location from showStoreLocation so the marker is drawn whichever arrives
     * second: if the location comes first, the map callback draws it; if the map is ready first,
     * showStoreLocation draws it directly.
     */
    private val pendingLocation: AtomicReference<LatLng?> = AtomicReference()
    private var presenter: StoreDetailPresenter? = null

    override fun getLayoutId() = R.layout.fragment_store_detail

    /**
     * Does nothing while the map is null; every call adds one more marker and centres the camera
     * on it at zoom 16.
     */
    private fun showMarker(lng: LatLng) {
        googleMap?.run {
            addMarker(MarkerOptions().position(lng).title(getString(R.string.app_name)))
            moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 16f))
        }
    }

    private fun setupMap() {
        binding.storeDetailMapView.apply {
            isClickable = false

            getMapAsync {
                this@StoreDetailFragment.googleMap = it
                // Turn off the map's UI controls and gestures
                it?.uiSettings?.apply {
                    isCompassEnabled = false
                    isMapToolbarEnabled = false
                    isMyLocationButtonEnabled = false
                    isZoomControlsEnabled = false
                    setAllGesturesEnabled(false)
                }
                // Covers the case where showStoreLocation ran before the map was ready.
                pendingLocation.get()?.run { showMarker(this) }
            }
        }
    }

    private fun reloadArguments() {
        loadArguments()
    }

    private fun onCallPressed() {
        presenter?.toggleFavourite()
    }

    private fun onRefreshPressed() {
        presenter?.findProductHere()
    }

    /**
     * The presenter is asked for the opposite of the switch's current checked state, and every
     * event returns true, so the switch's own touch handling never flips it; its checked state
     * changes only through setPrimaryStoreChecked. Result code 289 is set on each press.
     */
    private fun onFavouriteEvent(event: MotionEvent): Boolean {
        return if (event.action == MotionEvent.ACTION_DOWN) {
            presenter?.togglePrimaryStore(!binding.storeDetailPrimarySwitch.isChecked)
            activity?.setResult(289)
            true
        } else {
            true
        }
    }

    /**
     * Exactly one key is filled by either factory, so the other value reaches the presenter as
     * null. Runs on view creation and again from the retry button.
     */
    private fun loadArguments() {
        arguments?.run {
            val storeData = getSerializable(locationDataKey) as StoreResult?
            val storeNumber = getString(locationNumberKey)

            presenter?.loadStore(storeData, storeNumber)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Retry re-reads the arguments and asks the presenter to load the store again.
        networkBinding.genericErrorButton.setOnClickListener { reloadArguments() }
        // Handler names do not match their buttons: the call button reaches presenter.callStore,
        // the map button openInMaps, the product button findProductHere and the favourite toggle
        // toggleFavourite.
        binding.storeDetailCallButton.setOnClickListener { onFindStoreRequested() }
        binding.storeDetailMapButton.setOnClickListener { onRouteRequested() }
        binding.storeDetailProductButton.setOnClickListener { onRefreshPressed() }
        binding.storeDetailFavouriteToggle.setOnClickListener { onCallPressed() }
        binding.storeDetailPrimarySwitch.setOnTouchListener { _, event -> onFavouriteEvent(event!!) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The bindings are lateinit, so the listeners, presenter calls and lifecycle forwarding
        // below must only run after this has executed.
        binding = StoreDetailBinding.inflate(layoutInflater)
        // The no-network view sits over the store content, hidden until showNoConnection(true).
        networkBinding = NoNetworkBinding.inflate(layoutInflater, binding.root, true)
        networkBinding.root.visibility = View.GONE

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forwards the lifecycle to the MapView through the binding that is still held after the
        // view was destroyed.
        binding.storeDetailMapView.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching stops the presenter from calling into views that no longer exist; a new
        // presenter is created on the next onViewCreated.
        presenter?.detachView()
    }

    override fun showServices(featureStringIDs: List<Int>) {
        // Every resource id is resolved and followed by a newline, so ids for "Parking" and "Wine"
        // give "Parking\nWine\n" with a trailing newline; an empty list gives an empty string.
        binding.storeDetailFeatures.text = featureStringIDs.fold(StringBuilder(), { sb, res -> sb.append(getString(res)).append("\n") }).toString()
    }

    override fun openMap(latitude: Double, longitude: Double, friendlyName: String?) {
        // Locale.ENGLISH keeps '.' as the decimal mark, so 43.65, -79.38 formats as
        // "geo:43.650000,-79.380000?q=43.650000,-79.380000(label)", with the app name string as
        // the label.
        val gmmIntentUri = Uri.parse(String.format(
                Locale.ENGLISH, "geo:%f,%f?q=%f,%f(%s)",
                latitude, longitude, latitude, longitude, getString(R.string.app_name)))

        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

        // With no app able to handle the geo URI, a snackbar is shown instead, but only while the
        // fragment's view exists.
        try {
            startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            view?.let { Snackbars.showSnackbarRes(it, R.string.store_details_open_map_error) }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.storeDetailMapView.onResume()
    }

    override fun setFavouriteState(favouriteToggleState: ToggleState) {
        binding.storeDetailFavouriteToggle.setState(favouriteToggleState, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is created and attached before loadArguments so loadStore reaches it;
        // MapView.onCreate runs before setupMap asks for the map.
        presenter = StoreDetailPresenter(manageMyStoreUseCase)
        presenter?.attachView(this)

        setupListeners()
        loadArguments()
        try {
            binding.storeDetailMapView.onCreate(savedInstanceState)
        } catch (t: Throwable) {
        }
        setupMap()
    }

    override fun showStoreLocation(latitude: Double, longitude: Double) {
        val lng = LatLng(latitude, longitude)

        // Stored even when the map is not ready yet so setupMap's callback can draw it later.
        pendingLocation.set(lng)
        googleMap?.apply {
            showMarker(lng)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.storeDetailMapView.onLowMemory()
    }

    override fun showLoading() {
        binding.storeDetailsLoadingLayout.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.storeDetailsLoadingLayout.visibility = View.GONE
    }

    override fun showStore(storeData: StoreResult) {
        val toggleState = storeData.pickupStatus
        binding.storeDetailFavouriteToggle.setState(toggleState, false)

        view?.run {
            // The shared store-card holder is bound to the fragment's root view, filling the
            // common store fields there.
            StoreViewHolder(this).bind(storeData)

        }

        binding.storeDetailCity.text = storeData.locationCityName
        binding.storeDetailPostal.text = storeData.postalCode

        binding.storeDetailsHoursRecycler.adapter = StoreHoursAdapter(storeData)
        binding.storeDetailsHoursRecycler.layoutManager = LinearLayoutManager(context)
        // Scrolling of the hours list is left to its enclosing scrolling parent.
        binding.storeDetailsHoursRecycler.isNestedScrollingEnabled = false
    }

    override fun showNoConnection(networkUnavailable: Boolean) {
        // The store content and the no-network view are always given opposite visibilities.
        binding.storeCardContentLayout.visibility = if (networkUnavailable) {
            View.GONE
        } else {
            View.VISIBLE
        }

        networkBinding.root.visibility = if (networkUnavailable) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun onFindStoreRequested() {
        presenter?.callStore()
    }

    override fun showPhoneNumber(phone: String?) {
        binding.storeDetailCallButton.text = phone
    }

    override fun showLoginRequired() {
        DialogFactory.signInRequiredDialog(
                requireContext(),
                R.string.favourites_signed_out_supporting_2
        ).show()
    }

    override fun setPrimaryStoreChecked(isChecked: Boolean) {
        binding.storeDetailPrimarySwitch.isChecked = isChecked
    }

    override fun setPrimaryToggleEnabled(isEnabled: Boolean) {
        binding.storeDetailPrimarySwitch.isEnabled = isEnabled
    }

    fun onRouteRequested() {
        presenter?.openInMaps()
    }

    override fun onFavouriteResult(res: Boolean) {
        // The result set here replaces any code set earlier by onFavouriteEvent.
        activity?.setResult(if (res) { Activity.RESULT_OK } else { Activity.RESULT_CANCELED })
    }

    override fun callPhoneNumber(phone: String?) {
        // ACTION_DIAL only opens the dialer with the number filled in; a null phone becomes the
        // URI "tel:null".
        startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$phone")))
    }

    override fun showProductsForStore() {
        startActivity(MainActivity.newIntent(context, "RETURN_TO_SHOP"))
        // The host activity is finished after launching MainActivity, so going back does not
        // return to this screen.
        requireActivity().finish()
    }
}
