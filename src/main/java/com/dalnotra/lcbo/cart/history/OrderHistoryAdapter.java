/*
 * Displays order history as a RecyclerView list that mixes header rows and order rows. Each
 * HistoryItem reports a view type, and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder passes the holder first the item's timestamp and then the item itself, so
 * whatever bindItem writes replaces what bindTimestamp wrote. Items are copied in at construction
 * and by addItems, and order rows report clicks by passing the order number to the StringCallback.
 */
package com.dalnotra.lcbo.cart.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.api.swagger.models.OrderHistoryListItem;
import com.dalnotra.lcbo.R;

import app.extensions.LocaleKt;
import app.extensions.OrderStatusResources;
import app.extensions.TextHelpers;
import app.orderhistory.StringCallback;
import app.text.DateFormats;
import app.text.TextUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.HistoryViewHolder> {
    private final StringCallback listener;
    private final List<HistoryItem> items = new ArrayList<>();

    protected OrderHistoryAdapter(List<HistoryItem> items, StringCallback listener) {
        this.items.addAll(items);
        this.listener = listener;
    }

    /**
     * Appends only to the backing list and does not notify the RecyclerView, so the caller has to
     * signal the change before new rows appear.
     */
    public void addItems(List<HistoryItem> list) {
        items.addAll(list);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        HistoryItem item = items.get(position);
        // Order matters here. For an order row, the timestamp sets the date text and bindItem then
        // overwrites it from the order's own date string. For a label row, the formatted month is
        // replaced by the label text.
        holder.bindTimestamp(item.getTimestamp());
        holder.bindItem(item);
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 covers both TimestampItem and LabelItem and gives a year header. Type 1 and any
        // unknown type give the plain order layout. Type 2 gives the home card layout with the
        // same OrderViewHolder.
        switch (viewType) {
            case 0:
                View year = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_header_order_history, parent, false);
                return new YearHeaderViewHolder(year);
            case 2:
                View homeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_order_history_card_home, parent, false);
                return new OrderViewHolder(homeView);
            default:
            case 1:
                View product = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_order_history, parent, false);
                return new OrderViewHolder(product);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    protected static class TimestampItem implements HistoryItem {
        private long timestamp;

        public TimestampItem(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public int compareTo(HistoryItem another) {
            // Ordering is delegated to DateFormats.secondsBetween on the two timestamps.
            return DateFormats.secondsBetween(timestamp, another.getTimestamp());
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getViewType() {
            return 0;
        }
    }

    public static class LabelItem implements HistoryItem {
        private String first;
        private String second;

        public LabelItem(String first, String second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public int compareTo(HistoryItem another) {
            return 0;
        }

        public void setSecond(String second) {
            this.second = second;
        }

        public void setFirst(String first) {
            this.first = first;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        /**
         * A zero timestamp together with view type 0 means the header holder first formats the
         * epoch month, and bindItem then replaces that text with the label.
         */
        @Override
        public int getViewType() {
            return 0;
        }
    }

    public static class OrderItem implements HistoryItem {
        long timestamp;
        OrderHistoryListItem order;

        /**
         * Parses the order's ISO date into milliseconds. When the parser returns null, the
         * timestamp stays at its default of 0, and the constructor declares ParseException for the
         * parse.
         */
        public OrderItem(OrderHistoryListItem order) throws ParseException {
            Date parsed = TextHelpers.parseIsoDate(order.getOrderDate());
            if (parsed != null) {
                timestamp = parsed.getTime();
            }
            this.order = order;
        }

        @Override
        public int compareTo(HistoryItem another) {
            return DateFormats.secondsBetween(this.timestamp, another.getTimestamp());
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }

    /**
     * Contract for every row: getViewType selects the holder in onCreateViewHolder, and
     * getTimestamp is passed to bindTimestamp before bindItem runs.
     */
    public interface HistoryItem extends Comparable<HistoryItem> {
        long getTimestamp();

        int getViewType();
    }

    public static class YearHeaderViewHolder extends HistoryViewHolder {
        private final TextView yearText;

        public YearHeaderViewHolder(View itemView) {
            super(itemView);
            yearText = (TextView) itemView.findViewById(R.id.text_year);
        }

        @Override
        void bindTimestamp(long timestamp) {
            // Calendar.getInstance uses the device's default time zone, so a timestamp near a
            // month boundary can fall in a different month depending on the zone.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp);
            yearText.setText(DateFormats.formatMonthYear(cal));
        }

        @Override
        void bindItem(HistoryItem item) {
            // A label row (the date filter) shows its text in place of the month.
            if (item instanceof LabelItem) {
                yearText.setText(((LabelItem) item).first);
            }
        }
    }

    protected abstract static class HistoryViewHolder extends RecyclerView.ViewHolder {
        protected HistoryViewHolder(View v) {
            super(v);
        }

        abstract void bindItem(HistoryItem item);

        abstract void bindTimestamp(long timestamp);
    }

    /**
     * Non-static so onClick can reach the adapter's listener. The whole order_item_main area acts
     * as the click target.
     */
    public class OrderViewHolder extends HistoryViewHolder implements View.OnClickListener {
        private final TextView dateText;
        private final TextView idText;
        private final TextView statusText;
        private final TextView priceText;
        private OrderHistoryListItem order;

        public OrderViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.date_text);
            idText = (TextView) itemView.findViewById(R.id.id_text);
            statusText = (TextView) itemView.findViewById(R.id.status_text);
            priceText = (TextView) itemView.findViewById(R.id.price_text);
            View orderMain = itemView.findViewById(R.id.order_item_main);
            orderMain.setOnClickListener(this);
        }

        private String formatDayMonth(Date date) {
            // Word order follows the locale. For example, day 5 of March gives "5 mars" under
            // Canadian French and "March 5" otherwise.
            if (LocaleKt.isFrench(Locale.getDefault())) {
                return new SimpleDateFormat("d MMMM", Locale.CANADA_FRENCH).format(date);
            } else {
                return new SimpleDateFormat("MMMM d", Locale.CANADA).format(date);
            }
        }

        @Override
        void bindItem(HistoryItem item) {
            // Only OrderItem rows may reach this holder; any other item reporting view type 1 or 2
            // would fail this cast.
            OrderItem orderItem = (OrderItem) item;
            order = orderItem.order;
            idText.setText(order.getOrderNumber());
            priceText.setText(TextUtils2.formatCurrency(order.getOrderTotal().floatValue()));
            statusText.setText(OrderStatusResources.labelRes(order.getOrderState()));


            dateText.setText(DateFormats.formatMonthDay(order.getOrderDate()));
        }

        @Override
        void bindTimestamp(long timestamp) {
            dateText.setText(formatDayMonth(new Date(timestamp)));
        }

        @Override
        public void onClick(View v) {
            // A holder that has never been bound holds no order, so a click at that point is
            // ignored rather than sending a null number.
            if (order == null) {
                return;
            }
            listener.onValue(order.getOrderNumber());
        }
    }

}
