/*
 * Provides a plus/minus quantity stepper with a delete button, styled from NumberStepper
 * attributes and driven by a CollectionsView presenter. The view forwards input and settings to
 * the presenter and draws through its QuantityView methods: setQuantity writes the number,
 * setLoading and setSelectable restyle the plus and minus buttons, and setExpanded swaps minus for
 * delete. Holding a step button changes the value once right away, then repeatedly after a delay,
 * through a chain of posted runnables that stops when pendingAction no longer matches the held
 * button. The colours must be read from the attributes before setupListeners runs, and the
 * presenter is bound last.
 */
package com.dalnotra.lcbo.common.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.databinding.NumberStepperBinding
import com.dalnotra.lcbo.R
import io.reactivex.subjects.Subject

class CustomNumberStepper @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), QuantityView {

    private var initialized: Boolean = false

    /**
     * Last runnable posted from ACTION_DOWN; cancelRepeat can remove only this one, and later
     * runnables in the chain stop themselves by checking pendingAction.
     */
    private var repeatRunnable: Runnable? = null
    private var presenter = CollectionsView()
    private var plusEnabled: Boolean = true
    private var minusEnabled: Boolean = true

    private var numberStepperBinding: NumberStepperBinding
    /**
     * Each colour stays 0 when its attribute is absent, and 0 means no custom colour throughout
     * this class, so a fully transparent colour given in XML is also ignored.
     */
    @ColorInt
    private var backgroundColor: Int = 0
    @ColorInt
    private var iconTint: Int = 0
    @ColorInt
    private var valueBackgroundColor: Int = 0
    @ColorInt
    private var disabledButtonColor: Int = 0

    /**
     * PLUS or MINUS from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, NONE otherwise.
     */
    private var pendingAction = StepAction.NONE

    init {
        numberStepperBinding = NumberStepperBinding.inflate(LayoutInflater.from(context), this, true)

        var multiple = false
        var callOnClick = false
        var step = 1

        // Without attrs the defaults stand: multiple and callOnClick false, a step of 1 and no
        // custom colours.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberStepper)

            try {
                multiple = typedArray.getBoolean(4, false)
                callOnClick = typedArray.getBoolean(1, false)
                step = typedArray.getInteger(5, 1)

                backgroundColor = typedArray.getColor(
                        2, 0
                )
                iconTint = typedArray.getColor(
                        6, 0
                )
                valueBackgroundColor = typedArray.getColor(
                        3, 0
                )

                disabledButtonColor = typedArray.getColor(
                        0, 0
                )
            } finally {
                // Recycled even when a read throws.
                typedArray.recycle()
            }
        }

        // setupListeners tints with the colours just read, and the two calls after it draw the
        // starting button state before the presenter is bound.
        setupListeners()
        // plusEnabled starts true, so setLoading(false) always repaints the plus button;
        // setSelectable(true) matches minusEnabled and repaints the minus button only if it has no
        // background yet.
        setLoading(false)
        setSelectable(true)
        pendingAction = StepAction.NONE
        presenter.bind(this, multiple, callOnClick, step)

        initialized = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isInEditMode) {
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        // When the step-up or step-down buttons are being clicked repeatedly, cancel any pending
        // updates when touching other parts of the screen.
        cancelRepeat()
        // Consuming the event keeps the rest of the gesture coming to this view.
        return true
    }

    private fun cancelRepeat() {
        repeatRunnable?.let { removeCallbacks(it) }
    }

    private fun setViewBackgroundTint(view: View?, @ColorInt color: Int) {
        val background = view?.background
        applyTint(view, background, color)
    }

    private fun onDeleteClicked() {
        presenter.delete()
    }

    private fun applyTint(view: View?, background: Drawable?, @ColorInt color: Int) {
        // Tints only when a colour was set, recolouring the existing background drawable in place.
        if (color != 0) {
            background?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            view?.background = background
        }
    }

    private fun createRepeatRunnable(up: Boolean): Runnable = Runnable {
        // Repeats only while the same button is still held, each run posting a new runnable 50 ms
        // later; on a mismatch it clears pendingAction and posts nothing, which ends the chain.
        if (pendingAction == if (up) StepAction.PLUS else StepAction.MINUS) {
            presenter.changeBy(up)
            postDelayed(createRepeatRunnable(up), 50)
        } else {
            pendingAction = StepAction.NONE
        }
    }

    private fun handleTouch(event: MotionEvent, up: Boolean): Boolean {
        // Stops a scrolling parent from taking over the gesture while a button is held.
        parent.requestDisallowInterceptTouchEvent(true)

        val action = event.action
        return when (action) {
            // Steps once straight away and starts repeating after 500 ms. Held for one second, the
            // value changes at the press, then at 500, 550 and so on up to 1000 ms, about twelve
            // times in all.
            MotionEvent.ACTION_DOWN -> {
                pendingAction = if (up) StepAction.PLUS else StepAction.MINUS
                presenter.changeBy(up)

                cancelRepeat()
                repeatRunnable = createRepeatRunnable(up)
                postDelayed(repeatRunnable, 500)
                true
            }
            // Removes the stored runnable and clears pendingAction, so any runnable already
            // chained finds no match and stops.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                cancelRepeat()
                pendingAction = StepAction.NONE
                true
            }
            else -> false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        setViewBackgroundTint(this, backgroundColor)
        setViewBackgroundTint(numberStepperBinding.stepperAmount, valueBackgroundColor)

        if (iconTint != 0) {
            numberStepperBinding.stepperAmount.setTextColor(iconTint)
            numberStepperBinding.plusIcon.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
            numberStepperBinding.minusIcon.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        }

        // The touch listeners return true for down, up and cancel, so the buttons' own click
        // handling does not run for those touches; the click listeners run only for clicks made
        // another way, such as performClick.
        numberStepperBinding.plusButton.setOnClickListener { presenter.changeBy(true) }
        numberStepperBinding.plusButton.setOnTouchListener { _, event -> handleTouch(event, true) }
        numberStepperBinding.minusButton.setOnClickListener { presenter.changeBy(false) }
        numberStepperBinding.minusButton.setOnTouchListener { _, event -> handleTouch(event, false) }
        numberStepperBinding.deleteButton.setOnClickListener { onDeleteClicked() }
    }

    /**
     * Every getter here reads from the presenter, which holds the state; maxAllowed returns its
     * stock limit, the value setMaxAllowed sets through setMaxStock.
     */
    val maxAllowed: Int
        get() = presenter.getStockLimit()

    val maxValue: Int
        get() = presenter.getMaxAllowed()

    val minValue: Int
        get() = presenter.getMinAllowed()

    val observable: Subject<Int>
        get() = presenter.getQuantityChanges()

    val value: Int
        get() = presenter.getQuantity()

    /**
     * Writes only the displayed number; value reads the presenter, not this text.
     */
    override fun setQuantity(value: Int) {
        numberStepperBinding.stepperAmount.text = value.toString()
    }

    /**
     * The flag sets the plus button's enabled look. It repaints only when the flag changes or the
     * button has no background.
     */
    override fun setLoading(selectable: Boolean) {
        val background = numberStepperBinding.plusButton.background
        if (selectable != plusEnabled || background == null) {
            plusEnabled = selectable

            // Padding is saved and restored around the background change so the new background
            // cannot alter it.
            val left = numberStepperBinding.plusButton.paddingLeft
            val top = numberStepperBinding.plusButton.paddingTop
            val right = numberStepperBinding.plusButton.paddingRight
            val bottom = numberStepperBinding.plusButton.paddingBottom

            applyButtonBackground(context, numberStepperBinding.plusButton, selectable)

            numberStepperBinding.plusButton.setPadding(left, top, right, bottom)
        }

    }

    /**
     * Same as setLoading but for the minus button, tracked by minusEnabled.
     */
    override fun setSelectable(selectable: Boolean) {
        val background = numberStepperBinding.minusButton.background
        if (selectable != minusEnabled || background == null) {
            minusEnabled = selectable

            val left = numberStepperBinding.minusButton.paddingLeft
            val top = numberStepperBinding.minusButton.paddingTop
            val right = numberStepperBinding.minusButton.paddingRight
            val bottom = numberStepperBinding.minusButton.paddingBottom

            applyButtonBackground(context, numberStepperBinding.minusButton, selectable)

            numberStepperBinding.minusButton.setPadding(left, top, right, bottom)
        }

    }

    /**
     * Expanded shows the delete button in place of the minus button.
     */
    override fun setExpanded(expanded: Boolean) {
        numberStepperBinding.deleteButton.visibility = if (expanded) View.VISIBLE else View.GONE
        numberStepperBinding.minusButton.visibility = if (expanded) View.GONE else View.VISIBLE
    }

    private fun applyButtonBackground(context: Context, button: View, selectable: Boolean) {
        val tint: Int
        // With both valueBackgroundColor and disabledButtonColor set, an enabled button gets the
        // first and a disabled one the second; if either is 0, the background_grey and white
        // resources are used instead.
        if (valueBackgroundColor != 0) {
            tint = if (disabledButtonColor != 0) {
                if (selectable) valueBackgroundColor else disabledButtonColor
            } else {
                ContextCompat.getColor(context, if (selectable) R.color.background_grey else R.color.white)
            }
        } else {
            tint = ContextCompat.getColor(context, if (selectable) R.color.background_grey else R.color.white)
        }
        button.setBackgroundColor(tint)
    }

    /**
     * These setters only forward to the presenter; setCart sets its multiple flag, which init
     * first took from the attributes.
     */
    fun setCart(multiple: Boolean) {
        presenter.setMultiple(multiple)
    }

    fun setItemNumber(itemNumber: String) {
        presenter.setItemNumber(itemNumber)
    }

    fun setMaxAllowed(value: Int) {
        presenter.setMaxStock(value)
    }

    fun setMaxValue(value: Int) {
        presenter.setMaxQuantity(value)
    }

    fun setMinValue(value: Int) {
        presenter.setMinQuantity(value)
    }


    /**
     * A null action is passed on as is.
     */
    fun setOnDeleteClickListener(deleteAction: (() -> Unit)?) {
        presenter.setDeleteAction(deleteAction)
    }

    /**
     * The unit of measure becomes the presenter's step.
     */
    fun setUom(value: Int) {
        presenter.setStep(value)
    }

    fun setValue(value: Int) {
        presenter.setQuantity(value)
    }

    private enum class StepAction {
        NONE,
        PLUS,
        MINUS
    }
}
