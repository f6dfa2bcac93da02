/*
 * Display contract for the order history screen, extending BaseView. It covers progress, errors,
 * the empty state, a date range summary and order counts, plus full, paged or appended lists of
 * adapter rows.
 */
package com.dalnotra.lcbo.cart.history;

import ui.BaseView;

import java.util.List;

public interface OrderHistoryView extends BaseView {
    void showProgress();

    void showOrders(List<? extends OrderHistoryAdapter.HistoryItem> otherItems);

    void showEmptyState();

    void showOrderSummary(String startString, String endString, String total);

    void showError(String error);

    void hideError();

    void showOrderPage(List<? extends OrderHistoryAdapter.HistoryItem> otherItems, int size, int totalPages);

    void hideProgress();

    void showOrderCount(int included);

    void appendOrders(List<? extends OrderHistoryAdapter.HistoryItem> otherItems);
}
