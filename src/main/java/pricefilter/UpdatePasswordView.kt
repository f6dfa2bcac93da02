/*
 * Prices live on the range bar as step indexes, not amounts: steps() turns a price into its index
 * and price() turns an index back, both counted from priceMin in priceInterval units. newInstance
 * stores Args in the arguments, onCreateView reads them back and places the thumbs, and each thumb
 * move reformats the label through PriceRangeFormatter. Apply turns the thumbs into BigDecimal
 * bounds for the presenter, clear sends two nulls and close sends nothing; all three dismiss.
 */
package pricefilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.PriceFilterDialogBinding
import com.dalnotra.lcbo.R
import com.stfalcon.pricerangebar.SimpleRangeView
import pricing.PriceRangeFormatter
import viewholders.RefinementCallbacks
import java.io.Serializable
import java.math.BigDecimal

/**
 * The price filter of a product list: a range bar over the product type's prices, in steps of
 * its price interval, kept at least minDistance steps wide. Applying hands the range picked to
 * the presenter; the top of the scale is open-ended, so a range that reaches it has no upper
 * bound (-1). Clearing drops both bounds.
 */
class UpdatePasswordView : DialogFragment() {

    /**
     * The scale (floor, ceiling, step and least width) and the range already set, if any.
     */
    data class Args(
        val priceMin: Int,
        val priceMax: Int,
        val priceInterval: Int,
        val minDistance: Int,
        val minPrice: Int? = null,
        val maxPrice: Int? = null
    ) : Serializable

    private var presenter: RefinementCallbacks? = null
    private lateinit var args: Args
    private lateinit var binding: PriceFilterDialogBinding

    /**
     * Kept outside the arguments; until it is set, apply and clear reach no presenter.
     */
    fun setPresenter(presenter: RefinementCallbacks) {
        this.presenter = presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        args = requireArguments().getSerializable(ARG_PRICE) as Args
        binding = PriceFilterDialogBinding.inflate(inflater, container, false)
        binding.title.setText(R.string.product_filter_price)
        val range = binding.rangeBar
        // One position per step with both ends included: floor 0, ceiling 1000 and step 50 give 20
        // steps and 21 positions.
        range.count = steps(args.priceMax) + 1
        range.minDistance = args.minDistance
        // A missing bound falls back to the floor or the ceiling, so an unset filter shows the
        // whole scale.
        range.start = steps(args.minPrice ?: args.priceMin)
        range.end = steps(args.maxPrice ?: args.priceMax)
        range.onChangeRangeListener = SimpleRangeView.OnChangeRangeListener { _, _, _ -> showRange() }
        showRange()
        binding.applyButton.setOnClickListener { apply() }
        binding.clearButton.setOnClickListener {
            presenter?.onPriceRangeChanged(null, null)
            dismiss()
        }
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }

    /**
     * Integer division rounds down to a step, and prices below the floor clamp to step 0: with
     * floor 0 and step 50, 75 maps to step 1. priceInterval must not be 0.
     */
    private fun steps(price: Int) = ((price - args.priceMin) / args.priceInterval).coerceAtLeast(0)

    private fun price(step: Int) = args.priceMin + step * args.priceInterval

    private fun showRange() {
        val low = price(binding.rangeBar.start)
        val high = price(binding.rangeBar.end)
        binding.rangeText.text = PriceRangeFormatter.get(requireContext(), low, high, high >= args.priceMax)
    }

    private fun apply() {
        val low = price(binding.rangeBar.start)
        val high = price(binding.rangeBar.end)
        presenter?.onPriceRangeChanged(
            BigDecimal.valueOf(low.toLong()),
            if (high >= args.priceMax) BigDecimal.valueOf(-1L) else BigDecimal.valueOf(high.toLong())
        )
        dismiss()
    }

    companion object {
        private const val ARG_PRICE = "arg_price"

        fun newInstance(args: Args): UpdatePasswordView = UpdatePasswordView().apply {
            arguments = Bundle().apply { putSerializable(ARG_PRICE, args) }
        }
    }
}
