/*
 * Shows a spinner of dollar amounts a shopper can redeem from loyalty points against an order, and
 * returns the chosen amount to the caller as an activity result. createIntent packs the balance,
 * the order total and any earlier pick. onCreate reads them, buildRedeemOptions turns the redeem
 * limits into labelled options plus a label-to-dollars map, and setupViews binds the spinner and
 * buttons. The spinner listener records a pending pick, and Apply or Remove ends the screen
 * through finishWithResult, which reports RESULT_OK with value, position, amount and points.
 * buildRedeemOptions must run before setupViews, which reads the options, the cap and the
 * increments it sets.
 */
package com.dalnotra.lcbo.cart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import app.extensions.formatIntegerLocalized
import app.extensions.isFrench
import app.extensions.roundDownToMultiple
import app.products.adapters.StringDropDownAdapter
import com.dalnotra.api.swagger.models.LoyaltyBalanceResponse
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.base.BaseToolbarActivity
import java.util.Locale

class SelectRedeemPointsActivity : BaseToolbarActivity() {
    private var orderTotal: Int? = null
    private var selectedAmount: Float = 0.0f
    private var maxRedeemable: Int? = null
    private var spinner: AppCompatSpinner? = null
    private var redeemUptoTextView: TextView? = null
    private var incrementsTextView: TextView? = null
    private var applyButton: Button? = null
    private var removeButton: Button? = null
    private var balanceResponse: LoyaltyBalanceResponse? = null

    /**
     * Copied from the redeem options so setupViews and finishWithResult can convert dollars to
     * points; both stay 0 when any limit field is null.
     */
    private var redeemIncrementPoints: Int = 0
    private var redeemIncrementAmount: Int = 0

    private val options = mutableListOf<String>()
    /**
     * Index into options of the pending pick, or -1 when none; index 0 is the title row, so real
     * amounts start at 1.
     */
    private var selectedPosition: Int = -1
    /**
     * Spinner index of the pick passed in by the caller, or -1 when there was none.
     */
    private var initialPosition: Int = -1
    private var selectedValue: String? = null
    /**
     * Maps each option label back to its dollar amount, so the listener can recover the amount
     * from the chosen label string.
     */
    private val pointsByLabel = HashMap<String, Float>()

    override val contentLayoutId: Int get() {
        return R.layout.activity_redeem_points
    }

    companion object IntentFactory {
        /**
         * POSITION_SELECTED is also the key finishWithResult returns, so a caller can pass back
         * the position it received to restore that pick.
         */
        fun createIntent(
            context: Context,
            loyaltyBalanceResponse: LoyaltyBalanceResponse,
            position: Int,
            orderTotal: Int
        ): Intent {
            return Intent(context, SelectRedeemPointsActivity::class.java).apply {
                putExtra("ORDER_TOTAL", orderTotal)
                putExtra("REDEEM_POINTS_DATA", loyaltyBalanceResponse)
                putExtra("POSITION_SELECTED", position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar?.setBackgroundColor(Color.BLACK)

        // The cast needs the REDEEM_POINTS_DATA extra to be present; the position defaults to -1,
        // meaning no earlier pick.
        balanceResponse = intent?.getSerializableExtra("REDEEM_POINTS_DATA") as LoyaltyBalanceResponse
        initialPosition = intent?.getIntExtra("POSITION_SELECTED", -1)!!
        orderTotal = intent?.getIntExtra("ORDER_TOTAL",0)

        // Options must exist before setupViews hands them to the adapter and reads maxRedeemable
        // and the increments.
        buildRedeemOptions()
        setupViews()
    }

    private fun buildRedeemOptions() {
        if (balanceResponse?.redeemOptions == null) return
        val rr = balanceResponse?.redeemOptions
        val minAmount = rr?.minRedeemAmount?.toInt()
        val minPoints = rr?.minRedeemPoints?.toInt()
        val maxAmount = rr?.maxRedeemAmount?.toInt()
        val maxPoints = rr?.maxRedeemPoints?.toInt()
        val incrementAmount = rr?.redeemIncrementAmount?.toInt()
        val incrementPoints = rr?.redeemIncrementPoints?.toInt()

        // If any limit is missing, no amounts are added and the list ends up holding only the
        // title row.
        if (minAmount != null && minPoints != null && maxAmount != null && maxPoints != null && incrementAmount != null && incrementPoints != null) {
            // Set initial options
            maxRedeemable = orderTotal?.let { maxAmount.coerceAtMost(it) }
            // maxRedeemable caps amounts at the lower of maxAmount and the order total: with
            // minimum 5, increment 5 dollars per 500 points, maxAmount 50 and order total 23, the
            // range yields 5, 10, 15 and 20 dollars at 500, 1000, 1500 and 2000 points.
            val minRedeem = minAmount
            this.redeemIncrementAmount = incrementAmount
            this.redeemIncrementPoints = incrementPoints

            var indexCount = 0
            // step needs a positive increment amount, and the range is empty when the minimum
            // exceeds the cap, which leaves only the title row.
            maxRedeemable?.let { maxRedeem ->
                // Both locales list the same options
                if (Locale.getDefault().isFrench()) {
                    (minRedeem..maxRedeem step this.redeemIncrementAmount).forEach { dollars ->
                        val points = (this.redeemIncrementPoints * dollars / this.redeemIncrementAmount)
                        // points is integer-divided, so a dollar amount that is not a multiple of
                        // the increment has its points rounded down.
                        val pointsCopy = getString(R.string.prefix_points, dollars, points.formatIntegerLocalized())
                        options.add(indexCount++, pointsCopy)
                        pointsByLabel[pointsCopy] = dollars.toFloat()
                    }
                } else {
                    (minRedeem..maxRedeem step this.redeemIncrementAmount).forEach { dollars ->
                        val points = (this.redeemIncrementPoints * dollars / this.redeemIncrementAmount)
                        val pointsCopy = getString(R.string.prefix_points, dollars, points.formatIntegerLocalized())
                        options.add(indexCount++, pointsCopy)
                        pointsByLabel[pointsCopy] = dollars.toFloat()
                    }
                }
            }
        }

        val defaultTitle = getString(R.string.redeem_drop_down_title_default_value)
        // The title row is inserted at index 0 after the amounts, shifting every amount one place
        // so option indexes line up with spinner positions.
        options.add(0, defaultTitle)
    }

    private fun setupViews() {
        setToolbarTitle(resources.getString(R.string.redeem_screen_title))
        setToolbarTitleColor(R.color.white)

        spinner = findViewById(R.id.customSpinnerRedeemPoints)
        redeemUptoTextView = findViewById(R.id.txt_redeem_upto)
        incrementsTextView = findViewById(R.id.txt_redeem_increments)
        applyButton = findViewById(R.id.apply_button)
        removeButton = findViewById(R.id.remove_button)

        // When the limits were missing maxRedeemable is null, so the ?. chain yields null and the
        // division by the zero increment is never evaluated.
        val redeemCount = maxRedeemable?.roundDownToMultiple()
        val points = redeemCount
            ?.times(redeemIncrementPoints)
            ?.div(redeemIncrementAmount)
        redeemUptoTextView?.text = getString(R.string.max_redeemable_copy, redeemCount, points?.formatIntegerLocalized())

        val adapter = StringDropDownAdapter(
            context = this,
            textViewResourceId = R.layout.layout_redeem_points_spinner_item,
            layoutResId = R.layout.layout_redeem_points_drop_down_item,
            objects = options
        )

        spinner?.adapter = adapter

        // Restore earlier selection if needed
        if (initialPosition > -1) {
            // The restored index comes from the caller and must match this options list; Remove
            // becomes usable straight away.
            spinner?.setSelection(initialPosition)
            setButtonEnabledAndVisible(removeButton, true)
            setButtonEnabledAndVisible(applyButton, false) // will enable after selection change
        }
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Choosing the title row at position 0, when it is not the restored position, matches
            // neither branch, so any pending pick and the Apply state stay as they were. Each
            // position above 0 has a pointsByLabel entry, since every amount label was mapped when
            // it was built.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Picking the restored item clears any pending pick and disables Apply, so Apply
                // stays disabled until a different amount is picked.
                if (position > 0 && position != initialPosition) {
                    setButtonEnabledAndVisible(applyButton, true)
                    selectedValue = options[position]
                    selectedPosition = position
                    selectedAmount = pointsByLabel[selectedValue]!!
                } else if (position == initialPosition) {
                    setButtonEnabledAndVisible(applyButton, false)
                    selectedValue = null
                    selectedPosition = -1
                    selectedAmount = 0.0f
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }

        applyButton?.setOnClickListener {applySelection() }
        removeButton?.setOnClickListener { clearSelection() }
    }


    /**
     * Does nothing until a pick is pending, so Apply with no selection keeps the screen open.
     */
    private fun applySelection() {
        selectedValue?.let {
            finishWithResult(it, selectedPosition)
        }
    }

    /**
     * Reports a null value, position -1 and amount 0, which the caller receives under RESULT_OK
     * just like an applied pick.
     */
    private fun clearSelection() {
        setButtonEnabledAndVisible(applyButton, false)
        spinner?.setSelection(0)
        selectedPosition = -1
        selectedAmount = 0.0f
        finishWithResult(null, -1)
    }

    private fun finishWithResult(value: String?, position: Int) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("REDEEM_VALUE_SELECTED", value)
            putExtra("POSITION_SELECTED", position)
            putExtra("AMOUNT_SELECTED", selectedAmount)
            // The per-dollar ratio is integer-divided before multiplying: for 500 points per 5
            // dollars the ratio is 100, so 15 dollars gives 1500 points.
            putExtra("POINTS_SELECTED", selectedAmount.toInt()*(redeemIncrementPoints/redeemIncrementAmount))
        })
        finish()
    }

    /**
     * Only the enabled state varies; the button is made visible in every case.
     */
    private fun setButtonEnabledAndVisible(button: Button?, enable: Boolean) {
        button?.isEnabled = enable
        button?.visibility = View.VISIBLE
    }

}
