/*
 * The three quantity operations a control can request: increase, decrease or removal.
 */
package com.dalnotra.lcbo.common.views;

public enum QuantityAction {
    PLUS,
    MINUS,
    DELETE
}
