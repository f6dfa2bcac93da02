/*
 * Presents a bottom-sheet list for picking a country or, for a given country, one of its regions,
 * and hands the pick to a SelectionListener. The factories store the DialogType ordinal and the
 * initial data in the arguments, and setupDialog attaches the CountryPickerPresenter and asks it
 * to load countries or regions. The presenter calls back showDataList to fill the list, a tap is
 * passed back to the presenter, and its onCountrySelected or onRegionSelected stores the result
 * and dismisses the sheet. The listener is then called from onDismiss, only when a result was
 * stored, so closing without a pick reports nothing.
 */
package com.dalnotra.lcbo.cart.billing.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.checkout.Country
import app.checkout.Region
import app.checkout.SerializableModel
import butterknife.BindView
import butterknife.OnClick
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.cart.billing.dialogs.adapters.CountryStateProvinceAdapter
import countrypicker.CountryPickerPresenter
import countrypicker.CountryPickerView
import picker.PickerItem as ListItem
import ui.BottomSheetBaseFragment

class CountryStateProvinceDialog : BottomSheetBaseFragment(), CountryPickerView {
    /**
     * Ordinals travel in the arguments bundle, so reordering these constants changes which type a
     * stored bundle maps to.
     */
    enum class DialogType(val titleResId: Int) {
        COUNTRY(R.string.mcomm_country_selection_dialog_title),
        PROVINCE(R.string.mcomm_province_selection_dialog_title),
        STATE(R.string.mcomm_state_selection_dialog_title),
        REGION(R.string.mcomm_province_state_field_title)
    }

    interface SelectionListener {
        fun onSelected(result: SerializableModel)
    }

    /**
     * Set through setSelectionListener and held only on this instance, not in the arguments
     * bundle.
     */
    private var listener: SelectionListener? = null
    private val presenter = CountryPickerPresenter()
    private var dialogType: DialogType? = null
    /**
     * Filled only for region lists, where a tap needs the country to look the region up.
     */
    private var selectedCountry: Country? = null

    @BindView(R.id.dialog_country_state_province_recycler_view)
    @SuppressLint("NonConstantResourceId")
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.dialog_country_state_province_title)
    @SuppressLint("NonConstantResourceId")
    lateinit var titleTextView: TextView

    override fun getLayoutResId() = R.layout.dialog_country_state_province
    override fun getPeekHeight() = resources.getDimensionPixelSize(R.dimen.country_state_province_dialog_peek_height)

    /**
     * Holds the presenter's pick until onDismiss passes it on; stays null when the sheet closes
     * without a pick.
     */
    private var selectedResult: SerializableModel? = null

    fun setSelectionListener(listener: SelectionListener?) {
        this.listener = listener
    }

    companion object DialogFactory {
        fun newInstance(dialogType: DialogType, country: Country?): CountryStateProvinceDialog {
            return CountryStateProvinceDialog().apply {
                arguments = Bundle().apply {
                    putInt("ARG_EXTRA_TYPE_INFO", dialogType.ordinal)
                    country?.apply { putSerializable("ARG_EXTRA_INITIAL_DATA_COUNTRY", this) }
                }
            }
        }

        fun newInstanceWithRegion(dialogType: DialogType, selectedCountry: Country, region: Region?): CountryStateProvinceDialog {
            return CountryStateProvinceDialog().apply {
                arguments = Bundle().apply {
                    putInt("ARG_EXTRA_TYPE_INFO", dialogType.ordinal)
                    putSerializable("ARG_EXTRA_INITIAL_DATA_COUNTRY", selectedCountry)
                    region?.apply { putSerializable("ARG_EXTRA_INITIAL_DATA_REGION", this) }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onRegionSelected(region: Region) {
        selectedResult = region
        dismiss()
    }

    override fun onCountrySelected(country: Country) {
        selectedResult = country
        dismiss()
    }

    override fun showDataList(dataList: List<ListItem>, position: Int) {
        // Only the first call builds the adapter and scrolls to the given position; later calls
        // leave the list unchanged.
        if (recyclerView.adapter == null) {
            dialogType?.apply {
                val isCountryList = dialogType == DialogType.COUNTRY
                recyclerView.adapter = CountryStateProvinceAdapter(dataList, isCountryList).apply {
                    // Countries are picked by the item id, regions by the tapped position within
                    // the stored country's list; with no stored country, a region tap does
                    // nothing.
                    setListener { dataId, dataPosition ->
                        if (dialogType == DialogType.COUNTRY) {
                            presenter.selectCountryByCode(dataId)
                        } else {
                            selectedCountry?.apply { presenter.selectRegionById(this, dataPosition) }
                        }
                    }
                }
                recyclerView.scrollToPosition(position)
            }
        }
    }

    @OnClick
    @SuppressLint("NonConstantResourceId")
    fun onClose() {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.apply { selectedResult?.apply { onSelected(this) } }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        presenter.attachView(this)

        // A missing type argument reads as 0, which is COUNTRY's ordinal, so the fallback gives
        // COUNTRY either way.
        dialogType = DialogType.values()[arguments?.getInt("ARG_EXTRA_TYPE_INFO") ?: DialogType.COUNTRY.ordinal]
        dialogType?.apply {
            titleTextView.setText(titleResId)
            if (dialogType == DialogType.COUNTRY) {
                val selectedCountry = arguments?.getSerializable("ARG_EXTRA_INITIAL_DATA_COUNTRY") as Country?
                presenter.loadCountries(selectedCountry, requireContext().resources.configuration)
            } else {
                // For region types without a country argument, nothing is loaded and the list
                // stays empty.
                selectedCountry = arguments?.getSerializable("ARG_EXTRA_INITIAL_DATA_COUNTRY") as Country?
                val selectedRegion = arguments?.getSerializable("ARG_EXTRA_INITIAL_DATA_REGION") as Region?
                selectedCountry?.apply { presenter.loadRegions(this, selectedRegion, requireContext().resources.configuration) }
            }
        }
    }
}
