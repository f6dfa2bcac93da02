/*
 * Screen-side callbacks of the loyalty field; the default bodies let implementers override only
 * the events they care about.
 */
package com.dalnotra.lcbo.common.views.loyalty

/**
 * What a LoyaltyInputView asks of its screen: save the typed number, remove the stored one, or
 * react to a change of the typed number. Each has an empty default.
 */
interface LoyaltyInputListener {
    fun onSaveRequested() {}

    fun onRemoveRequested() {}

    fun onLoyaltyChanged() {}
}
