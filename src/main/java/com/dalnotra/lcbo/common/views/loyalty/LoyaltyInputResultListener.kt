/*
 * Validation states of a loyalty field; unlike the screen listener, every method here must be
 * implemented.
 */
package com.dalnotra.lcbo.common.views.loyalty

/**
 * What a LoyaltyInputEditText reports about its number: being edited, accepted (valid check
 * digit), refused, or empty.
 */
interface LoyaltyInputResultListener {
    fun onInProgress()

    fun onInputAccepted()

    fun onValidationFailed()

    fun onEmptyInput()
}
