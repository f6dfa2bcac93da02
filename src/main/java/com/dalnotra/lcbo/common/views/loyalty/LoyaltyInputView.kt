/*
 * Renders a collapsible loyalty-number panel that shows an input field, a save button, a
 * join/remove action and rows of base, bonus and total points. The combination of displayType,
 * validationState and expanded decides what is visible, and updateDisplay turns that state into
 * visibility, alpha, chevron rotation and click listeners. Input results from loyaltyInputEditText
 * update validationState, which in turn enables or disables the save button. Setting
 * serverStoredLoyaltyId fills both the editable field and the collapsed label, and setting
 * loyaltyAccrual fills the points rows or switches to the error layout. User actions reach the
 * host through actionListener.
 */
package com.dalnotra.lcbo.common.views.loyalty

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.databinding.LoyaltyInputBinding
import app.extensions.buildFaqText
import app.extensions.setTintedImageResource
import app.text.CheckDigits
import app.text.ViewCollapseHelper
import com.dalnotra.api.swagger.models.LoyaltyAccrual
import com.dalnotra.lcbo.R

class LoyaltyInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Outcome of the last input check; updateValidationUi maps each value to the error message and
     * the save button state.
     */
    enum class ValidationState {
        NONE,
        VALIDATION,
        EMPTY,
        IN_PROGRESS
    }

    /**
     * Layout mode chosen by the host or by loyaltyAccrual; ALWAYS, DISABLED and LOADING also force
     * expanded, which overrides any value passed to updateDisplayState.
     */
    enum class DisplayType {
        NORMAL,
        ALWAYS,
        DISABLED,
        LOADING,
        ERROR,
        NAVIGATION
    }

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding = LoyaltyInputBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only read by updateDisplay; the chevron click toggles it, and some display types overwrite
     * it.
     */
    private var expanded = false

    private val collapsedTitleView = binding.collapsedTitleView
    private val expandedGroupView = binding.expandedGroupView
    private val numberInputView = binding.numberInputView
    private val errorDisplayView = binding.errorDisplayView
    private val joinLoyaltyView = binding.joinLoyaltyView
    private val errorTextView = binding.errorTextView
    private val chevronImageView = binding.chevronImageView
    private val loyaltyInputEditText = binding.loyaltyInputEditText
    private val serverLoyaltyIdTextView = binding.serverLoyaltyIdTextView
    private val saveButton = binding.saveButton
    private val progressBarGroupView = binding.progressBarGroupView
    private val joinLoyaltyTextView = binding.joinLoyaltyTextView
    private val joinLoyaltyImageView = binding.joinLoyaltyImageView
    private val totalPointsValueView = binding.txtTotalPointsValue
    private val basePointsValueView = binding.txtBasePointsValue
    private val bonusPointsValueView = binding.txtBonusPointsValue
    private val loyaltyErrorMsgView = binding.txtLoyaltyErrorMsg
    private val pointsInfoView = binding.txtPointsInfo
    private val bonusPointsLayout = binding.layoutBonusPoints
    private val basePointsLayout = binding.layoutBasePoints
    private val totalPointsLayout = binding.layoutTotalPoints
    private val errorInfoLayout = binding.layoutErrorInfo
    private val errorChevronImageView = binding.chevronImageViewError
    private val defaultChevronImageView = binding.chevronImageViewDefault

    /**
     * Also decides which of the three chevrons gets the toggle listener and the rotation
     * animation.
     */
    private var displayType = DisplayType.NORMAL
    private var validationState = ValidationState.NONE

    var actionListener: LoyaltyInputListener? = null
    /**
     * Hiding save also makes isLoyaltyRemovable false, so the title then shows the join label and
     * opens the join link; the setter itself does not refresh the title.
     */
    var displaySave: Boolean = true
        set(newValue) {
            saveButton.setVisibility(if (newValue) View.VISIBLE else View.GONE)
            field = newValue
        }

    init {
        orientation = VERTICAL

        // Ninety degrees is the collapsed pose; updateDisplay turns the active chevron to 270 when
        // expanded and back to 90 when collapsed.
        chevronImageView.setRotation(90F)
        errorChevronImageView.setRotation(90F)
        defaultChevronImageView.setRotation(90F)

        binding.alertImageView.setTintedImageResource(
            R.drawable.ic_alert,
            R.color.error_text_color
        )

        bindCollapsedTitleClick()
        bindInputResultListener()
        bindSaveClick()
        // Callbacks are bound once here; later updates only change the shared state these
        // listeners read.
        setupPointsInfoLink()
    }

    private fun bindCollapsedTitleClick() {
        joinLoyaltyView.setOnClickListener { onTitleClick() }
    }

    private fun setupPointsInfoLink() {
        val aeroplanText = pointsInfoView.context.getString(R.string.aeroplan_hyper_link_text)
        val pointsText = pointsInfoView.context.getString(R.string.advise_copy)
        val faqLink = pointsInfoView.context.getString(R.string.loyalty_faq_link)
        val context = pointsInfoView.context

        val htmlLinkText = buildFaqText(aeroplanText, pointsText, faqLink, context)
        pointsInfoView.setText(htmlLinkText)
        // LinkMovementMethod is what makes the links in the built text respond to taps.
        pointsInfoView.setMovementMethod(LinkMovementMethod.getInstance())
    }

    private fun bindSaveClick() {
        saveButton.setOnClickListener {
            // Hides the keyboard before notifying the host, so the keyboard is gone before any
            // save feedback appears.
            loyaltyInputEditText.hideKeyboard()
            actionListener?.onSaveRequested()
        }
    }

    private fun onTitleClick() {
        // The same condition drives updateJoinRemoveButton, so the action taken here always
        // matches the label and icon shown on that row.
        if (isLoyaltyRemovable()) {
            actionListener?.onRemoveRequested()
        } else {
            // Opens the join page through ACTION_VIEW, which hands the URL to whatever app handles
            // it.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(joinLoyaltyView.context.getString(R.string.loyalty_join_link)))
            joinLoyaltyView.context.startActivity(intent)
        }
    }

    /**
     * Uses the same choice as setExpandCollapseListener, so the chevron that gets the click
     * listener is the same one that rotates.
     */
    private fun getChevronViewBasedOnDisplayType(): ImageView {
        return when (displayType) {
            DisplayType.ERROR -> errorChevronImageView
            DisplayType.NAVIGATION -> defaultChevronImageView
            else -> chevronImageView
        }
    }

    /**
     * A null argument keeps the current value, so updateDisplayState(animate = true) just
     * re-renders the present state. A re-render always runs, even when both arguments are null.
     */
    fun updateDisplayState(
        displayType: DisplayType? = null,
        expanded: Boolean? = null,
        animate: Boolean = false
    ) {
        // Only replace current display type if a new one is provided
        if (displayType != null) {
            this.displayType = displayType
        }
        if (expanded != null) {
            this.expanded = expanded
        }

        updateDisplay(animate)
    }

    /**
     * Despite the name, passing true hides the three points rows and the info link, and false
     * shows all four. Only NORMAL passes false.
     */
    private fun setPointsRowsVisible(hidden: Boolean) {
        bonusPointsLayout.visibility = if (hidden) GONE else VISIBLE
        basePointsLayout.visibility = if (hidden) GONE else VISIBLE
        totalPointsLayout.visibility = if (hidden) GONE else VISIBLE
        pointsInfoView.visibility = if (!hidden) VISIBLE else GONE

    }
    private fun isLoyaltyRemovable(): Boolean {
        return displaySave && serverStoredLoyaltyId != null
    }

    /**
     * Each branch sets only the views it lists. LOADING leaves the chevrons, error layout and
     * alpha as they were, and ERROR leaves the main chevron and alpha unchanged.
     */
    private fun updateDisplay(animate: Boolean) {
        when (displayType) {
            DisplayType.NORMAL -> {
                setPointsRowsVisible(false)
                // Must follow the displayType assignment, because setExpandCollapseListener picks
                // its chevron from the current displayType.
                setExpandCollapseListener(true)
                errorInfoLayout.visibility = View.GONE
                defaultChevronImageView.visibility = View.GONE
                chevronImageView.visibility = View.VISIBLE
                alpha = 1f
                progressBarGroupView.visibility = View.GONE
            }

            DisplayType.ALWAYS -> {
                setPointsRowsVisible(true)
                setExpandCollapseListener(false)
                errorInfoLayout.visibility = View.GONE
                defaultChevronImageView.visibility = View.GONE
                chevronImageView.visibility = View.GONE
                // ALWAYS pins the panel open and DISABLED and LOADING pin it shut, whatever
                // updateDisplayState was passed.
                expanded = true
                alpha = 1f
                progressBarGroupView.visibility = View.GONE
            }

            DisplayType.DISABLED -> {
                setPointsRowsVisible(true)
                setExpandCollapseListener(false)
                errorInfoLayout.visibility = View.GONE
                defaultChevronImageView.visibility = View.GONE
                chevronImageView.visibility = View.GONE
                expanded = false
                // 0.6 alpha greys out the whole view. Any later branch except LOADING and ERROR
                // restores it to 1.
                alpha = 0.6f
                progressBarGroupView.visibility = View.GONE
            }

            DisplayType.LOADING -> {
                setPointsRowsVisible(true)
                setExpandCollapseListener(false)
                expanded = false
                progressBarGroupView.visibility = View.VISIBLE
            }

            DisplayType.ERROR -> {
                setPointsRowsVisible(true)
                errorInfoLayout.visibility = View.VISIBLE
                defaultChevronImageView.visibility = View.GONE
                setExpandCollapseListener(true)
                progressBarGroupView.visibility = View.GONE
            }

            DisplayType.NAVIGATION -> {
                setPointsRowsVisible(true)
                setExpandCollapseListener(true)
                defaultChevronImageView.visibility = View.VISIBLE
                chevronImageView.visibility = View.GONE
                errorInfoLayout.visibility = View.GONE
                alpha = 1f
                progressBarGroupView.visibility = View.GONE
            }
        }

        // The validation UI is refreshed without animation here, even when the surrounding display
        // change animates.
        updateValidationUi()
        updateJoinRemoveButton()

        // Handle the expand / collapse action
        if (expanded) {
            if (animate) {
                ViewCollapseHelper.expand(expandedGroupView)
                getChevronViewBasedOnDisplayType().animate()
                    .rotation(270F)
                    .start()
                // The collapsed label showing the stored id fades out while the editable field is
                // shown, so the number does not appear twice.
                serverLoyaltyIdTextView.animate()
                    .alpha(0F)
                    .start()
            }
            else {
                expandedGroupView.visibility = View.VISIBLE
                getChevronViewBasedOnDisplayType().rotation = 270F
                serverLoyaltyIdTextView.alpha = 0F
            }
        }
        else {
            if (animate) {
                ViewCollapseHelper.collapse(expandedGroupView)
                getChevronViewBasedOnDisplayType().animate()
                    .rotation(90F)
                    .start()
                serverLoyaltyIdTextView.animate()
                    .alpha(1F)
                    .start()
            }
            else {
                expandedGroupView.visibility = View.GONE
                getChevronViewBasedOnDisplayType().rotation = 90F
                serverLoyaltyIdTextView.alpha = 1f
            }
        }
    }

    /**
     * The default of false means only the input callbacks animate the error area; calls from
     * updateDisplay and restoreStoredLoyaltyText switch it instantly.
     */
    private fun updateValidationUi(animate: Boolean = false) {
        when (validationState) {
            ValidationState.NONE -> {
                errorTextView.text = ""
                if (animate) {
                    ViewCollapseHelper.collapse(errorDisplayView)
                }
                else {
                    errorDisplayView.visibility = View.GONE
                }
                // Only NONE lets the save button depend on the entered id; every other state
                // forces it off.
                setSaveButtonEnabledForValidation(true)
            }

            ValidationState.VALIDATION -> {
                errorTextView.setText(R.string.loyalty_input_validation_error)
                if (animate) {
                    ViewCollapseHelper.expand(errorDisplayView)
                }
                else {
                    errorDisplayView.visibility = View.VISIBLE
                }
                setSaveButtonEnabledForValidation(false)
            }

            ValidationState.EMPTY -> {
                errorTextView.text = ""
                if (animate) {
                    ViewCollapseHelper.collapse(errorDisplayView)
                }
                else {
                    errorDisplayView.visibility = View.GONE
                }
                // EMPTY hides the message like NONE does, but still keeps save disabled.
                setSaveButtonEnabledForValidation(false)
            }

            ValidationState.IN_PROGRESS -> {
                // IN_PROGRESS leaves the error text and its visibility as they were, so a prior
                // message stays visible while checking.
                setSaveButtonEnabledForValidation(false)
            }
        }
    }

    var loyaltyAccrual: LoyaltyAccrual? = null
        set(accrual) {
            field = accrual
            // Assigning null stores it but leaves the current UI untouched.
            if (accrual != null) {
                // Update gathered views based on data
                if (!accrual.errorMessage.isNullOrEmpty()) {
                    loyaltyErrorMsgView.text = accrual.errorMessage
                    // An error message forces ERROR mode. Otherwise the points are filled and the
                    // current displayType is redrawn, so the view does not leave ERROR on its own.
                    displayType = DisplayType.ERROR
                    updateDisplay(true)
                } else {
                    setAccrualPoints(accrual)
                    updateDisplay(true)
                }
            }
        }

    private fun setAccrualPoints(accrual: LoyaltyAccrual) {
        basePointsValueView.text = CheckDigits.run { accrual.basePoints.toStringOrEmpty() }
        bonusPointsValueView.text = CheckDigits.run { accrual.bonusPoints.toStringOrEmpty() }
        // Total is computed from the two raw values through CheckDigits.sum rather than read from
        // the accrual.
        totalPointsValueView.text = CheckDigits.sum(accrual.basePoints.toInt(), accrual.bonusPoints.toInt())
    }

    /**
     * Only the chevron for the current displayType changes its listener; the other two keep
     * whatever was set when their mode was last active.
     */
    private fun setExpandCollapseListener(clickable: Boolean) {
        val view: View = when (displayType) {
            DisplayType.ERROR -> {
                errorChevronImageView
            }
            DisplayType.NAVIGATION -> {
                defaultChevronImageView
            }
            else -> {
                chevronImageView
            }
        }
        view.isClickable = clickable
        if (clickable) {
            view.setOnClickListener {
                // Toggling the panel discards unsaved edits by restoring the stored id and
                // resetting the validation state before expanding or collapsing.
                restoreStoredLoyaltyText()
                expanded = !expanded
                updateDisplay(true)
            }
        } else {
            view.setOnClickListener(null)
        }
    }

    /**
     * Save is enabled only when validation allows it, the field is not empty, and the id differs
     * from the stored one. For example, with stored 1234, input 1234 disables it, 5678 enables it,
     * and invalid text (which getLoyaltyId returns as -1) enables it.
     */
    private fun setSaveButtonEnabledForValidation(ableToBeValidated: Boolean) {
        if (ableToBeValidated) {
            val loyaltyNumberEmpty = getLoyaltyId() == null
            val isValueEqualToStoredValue = getLoyaltyId() != null && getLoyaltyId() == serverStoredLoyaltyId

            val disabled = (loyaltyNumberEmpty || isValueEqualToStoredValue)
            saveButton.isEnabled = !disabled
        } else {
            saveButton.isEnabled = false
        }

    }

    private fun updateJoinRemoveButton() {
        val context = joinLoyaltyImageView.context
        if (isLoyaltyRemovable()) {
            joinLoyaltyTextView.text = joinLoyaltyTextView.context.getString(R.string.loyalty_remove_input)
            // Join/Remove Button
            joinLoyaltyImageView.layoutParams.width =
                context.resources.getDimensionPixelSize(R.dimen.remove_loyalty_number_icon_width_height)

            joinLoyaltyImageView.layoutParams.height =
                context.resources.getDimensionPixelSize(R.dimen.remove_loyalty_number_icon_width_height)

            joinLoyaltyImageView.setImageResource(R.drawable.ic_remove_loyalty_number)
            joinLoyaltyImageView.setColorFilter(ContextCompat.getColor(context, R.color.error_text_color))
        }
        else {
            joinLoyaltyTextView.text = joinLoyaltyTextView.context.getString(R.string.loyalty_join_label)
            // Join/Remove Button
            joinLoyaltyImageView.layoutParams.width =
                context.resources.getDimensionPixelSize(R.dimen.open_external_icon_width_height)

            joinLoyaltyImageView.layoutParams.height =
                context.resources.getDimensionPixelSize(R.dimen.open_external_icon_width_height)

            joinLoyaltyImageView.setImageResource(R.drawable.ic_open_external_link)
            joinLoyaltyImageView.clearColorFilter()
        }
        joinLoyaltyView.requestLayout()
    }

    /**
     * Shared by the chevron toggle to reset the field: a stored id is shown grouped with state
     * NONE, and no stored id empties the field with state EMPTY.
     */
    private fun restoreStoredLoyaltyText() {
        val loyaltyId = this.serverStoredLoyaltyId
        if (loyaltyId != null) {
            loyaltyInputEditText.setText(CheckDigits.run { loyaltyId.formatGrouped() })
            validationState = ValidationState.NONE
        } else {
            loyaltyInputEditText.setText("")
            validationState = ValidationState.EMPTY
        }
        updateValidationUi(false)
    }

    /**
     * Accepted, failed and empty results animate the error area and notify the host of a change,
     * while in-progress results only lock save without notifying.
     */
    private fun bindInputResultListener() {
        loyaltyInputEditText.setResultListener(object : LoyaltyInputResultListener {
            override fun onInputAccepted() {
                validationState = ValidationState.NONE
                updateValidationUi(true)
                actionListener?.onLoyaltyChanged()
            }

            override fun onValidationFailed() {
                validationState = ValidationState.VALIDATION
                updateValidationUi(true)
                actionListener?.onLoyaltyChanged()
            }

            override fun onEmptyInput() {
                validationState = ValidationState.EMPTY
                updateValidationUi(true)
                actionListener?.onLoyaltyChanged()
            }

            override fun onInProgress() {
                validationState = ValidationState.IN_PROGRESS
                updateValidationUi(false)
            }
        })
    }

    fun getLoyaltyId(): Int? {
        val raw = loyaltyInputEditText.getText()
        // Empty text maps to null, which the save logic treats as no number entered.
        if (raw.isEmpty()) return null

        val text: String = loyaltyInputEditText.getText()
        // A digit string is parsed by parseIntOrNull, so a failed parse also yields null. Any
        // other non-empty text yields -1, which still counts as a present value.
        return if (CheckDigits.isValidDigitString(text)) CheckDigits.parseIntOrNull(text) else -1
    }

    /**
     * Each non-null argument is passed to getDimension as a dimension resource id and converted to
     * whole pixels. The start and end margins are applied independently to the title and the input
     * row.
     */
    fun setContentMargins(startMarginPx: Int?, endMarginPx: Int?) {
        fun setMarginEnd(layoutParams: ViewGroup.LayoutParams, marginRes: Int) {
            (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = resources.getDimension(marginRes).toInt()
        }

        fun setMarginStart(layoutParams: ViewGroup.LayoutParams, marginRes: Int) {
            (layoutParams as ViewGroup.MarginLayoutParams).marginStart = resources.getDimension(marginRes).toInt()
        }

        if (startMarginPx != null) {
            setMarginStart(collapsedTitleView.layoutParams, startMarginPx)
            setMarginStart(numberInputView.layoutParams, startMarginPx)
        }

        if (endMarginPx != null) {
            setMarginEnd(collapsedTitleView.layoutParams, endMarginPx)
            setMarginEnd(numberInputView.layoutParams, endMarginPx)
        }
    }

    /**
     * Updates the editable field, the collapsed label and the join/remove row together. It does
     * not re-run validation or updateDisplay, so the save button state is refreshed only on the
     * next validation or display update.
     */
    var serverStoredLoyaltyId: Int? = null
        set(newValue) {
            field = newValue

            // Get a clean string to set in view
            newValue?.let {
                val newText = CheckDigits.run { it.formatGrouped() }
                loyaltyInputEditText.setText(newText)
                serverLoyaltyIdTextView.text = newText
            } ?: run {
                // A null id clears both texts, and the join/remove row then shows the join label
                // because isLoyaltyRemovable becomes false.
                loyaltyInputEditText.setText(null)
                serverLoyaltyIdTextView.text = null
            }
            updateJoinRemoveButton()
        }

    fun setProgressBackgroundColor(colorRes: Int) {
        // Colors joinLoyaltyView's background, resolving the color against loyaltyInputView's
        // context.
        binding.joinLoyaltyView.setBackgroundColor(
            ContextCompat.getColor(binding.loyaltyInputView.context, colorRes)
        )
    }

    fun setContainerBackgroundColor(colorRes: Int) {
        // Colors the root container of the inflated layout, not this LinearLayout itself.
        binding.loyaltyInputView.setBackgroundColor(
            ContextCompat.getColor(binding.loyaltyInputView.context, colorRes)
        )
    }

    /** True if the current content is in an error/validation state. */
    fun hasValidationError(): Boolean {
        // Only VALIDATION counts; EMPTY and IN_PROGRESS return false even though they also disable
        // save.
        return validationState == ValidationState.VALIDATION
    }

    /** Propagate isEnabled to internal views. */
    override fun setEnabled(enabled: Boolean) {
        // Only the edit text follows the new state; the save button keeps the state that
        // validation last gave it.
        super.setEnabled(enabled)
        // Disable/enable the input.
        loyaltyInputEditText.setEnabled(enabled)
    }
}
