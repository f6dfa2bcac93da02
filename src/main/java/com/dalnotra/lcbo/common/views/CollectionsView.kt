/*
 * Holds the state of a step-based quantity selector and pushes it to an attached QuantityView.
 * bind must run first: it attaches the view, resets step to 1, widens both upper limits to
 * Int.MAX_VALUE and sets a starting quantity, and setters called afterwards overwrite those
 * values. changeBy builds a candidate quantity, checks it against the bounds for its direction and
 * hands it to updateQuantity. updateQuantity refreshes the view flags and, when notifyChanges is
 * set, emits on quantitySubject and posts a ViewTypeEvent on the UI bus. delete runs the optional
 * callback, then posts a DELETE event.
 */
package com.dalnotra.lcbo.common.views

import app.checkout.BusProvider
import app.holders.ViewTypeEvent
import app.text.FormatUtils
import io.reactivex.subjects.PublishSubject
import ui.BasePresenter
import ui.BaseView

class CollectionsView : BasePresenter() {
    /**
     * Emits only from publishChange, so subscribers hear nothing unless bind was given
     * notifyChanges = true.
     */
    private var quantitySubject: PublishSubject<Int> = PublishSubject.create<Int>()
    private var maxAllowed: Int = 0
    private var minAllowed: Int = 0
    private var step: Int = 0
    private var itemNumber: String? = null
    private var quantity: Int = 0
    private var maxStock: Int = 0
    private var notifyChanges= false
    /**
     * Chooses whether updateQuantity signals the lower bound through setSelectable (false) or
     * through setExpanded (true).
     */
    private var limited = false
    private var view: QuantityView? = null
    private var deleteAction: (() -> Unit)? = null
    /**
     * When true, increases are bounded by maxStock instead of maxAllowed.
     */
    private var multiple = false

    /******************** Public Methods ********************************/

    fun setMultiple(state: Boolean) {
        multiple = state
    }

    fun setItemNumber(item: String) {
        itemNumber = item
    }

    fun setMaxStock(maxStock: Int) {
        this.maxStock = maxStock
    }

    fun setMaxQuantity(maxQuantity: Int) {
        maxAllowed = maxQuantity
    }

    fun setMinQuantity(minQuantity: Int) {
        minAllowed = minQuantity
    }

    fun setDeleteAction(action: (() -> Unit)?) {
        deleteAction = action
    }

    fun setStep(step: Int) {
        this.step = step
    }

    /**
     * Refreshes the view without publishing, so direct calls never reach quantitySubject or the
     * bus.
     */
    fun setQuantity(quantity: Int) {
        this.quantity = quantity
        view?.setSelectable(quantity <= getStepLimitLower(minAllowed))
        view?.setLoading(quantity >= getStepLimit(maxAllowed))
        view?.setQuantity(this.quantity)
        view?.setExpanded(this.quantity <= getStepLimit(minAllowed) && limited)
    }

    fun getMaxAllowed(): Int {
        return getStepLimit(maxAllowed)
    }

    fun getStockLimit(): Int {
        return getStepLimit(maxStock)
    }

    fun getMinAllowed(): Int {
        return getStepLimitLower(minAllowed)
    }

    fun getQuantityChanges() = quantitySubject

    fun getQuantity(): Int {
        return quantity
    }

    fun bind(
        newView: BaseView,
        limited: Boolean,
        notifyChanges: Boolean,
        minQuantity: Int
    ) {
        this.view = newView as QuantityView

        step = 1
        minAllowed = minQuantity
        maxAllowed = Int.MAX_VALUE
        maxStock = Int.MAX_VALUE
        this.view?.setQuantity(quantity)
        this.notifyChanges = notifyChanges
        this.limited = limited
        // limited and notifyChanges are assigned before this call, so setExpanded already sees the
        // new limited value.
        setQuantity(maxOf(step, getStepLimitLower(minQuantity)))
    }

    fun delete() {
        deleteAction?.invoke()
        // The event carries the step size, not the current quantity.
        BusProvider.getUiBus().post(ViewTypeEvent(step, QuantityAction.DELETE, itemNumber))
    }

    fun changeBy(state: Boolean) {

        val newQuantity: Int = if (state) {
            quantity + step
        } else {
            quantity - step
        }

        if (multiple && state) {
            if (newQuantity <= maxStock && minAllowed <= newQuantity) {
                updateQuantity(newQuantity, true)
            }
        } else if (!state) {
            // Decreases ignore minAllowed and only reject non-positive results: with quantity 1
            // and step 1, the result is 0 and nothing changes.
            if (newQuantity > 0) {
                updateQuantity(newQuantity, false)
            }
        } else {
            // With maxAllowed 10, quantity 10 and step 1, the candidate 11 is rejected and no
            // event is posted.
            if (newQuantity > maxAllowed || minAllowed > newQuantity) {
                return
            }
            updateQuantity(newQuantity, state)
        }
    }

    /******************** Private Methods ********************************/

    private fun updateQuantity(newQuantity: Int, state: Boolean) {
        setQuantity(newQuantity)
        view?.setQuantity(quantity)

        if (notifyChanges) {
            publishChange(step, state, itemNumber)
        }

        view?.run {
            // These flags overwrite the ones setQuantity just set: selectable applies only when
            // not limited, and expanded only when limited.
            val limit = getStepLimit(minAllowed)
            setLoading(quantity >= getStepLimit(maxAllowed))
            setSelectable(quantity <= limit && !this@CollectionsView.limited)
            setExpanded(quantity <= limit && this@CollectionsView.limited)
        }
    }

    private fun publishChange(step: Int, state: Boolean, itemNumber: String?) {
        // Emits the already-updated quantity, while the bus event carries only the step and
        // direction.
        quantitySubject.onNext(this.quantity)
        BusProvider.getUiBus().post(
            ViewTypeEvent(
                step,
                if (state) QuantityAction.PLUS else QuantityAction.MINUS,
                itemNumber
            )
        )
    }

    private fun getStepLimit(limit: Int): Int {
        return FormatUtils.roundDownTo(step, limit)

    }

    private fun getStepLimitLower(limit: Int): Int {
        return FormatUtils.roundUpTo(step, limit)
    }
}
