/*
 * Supplies a fixed seven-row list of a store's weekly hours, one row per weekday, and highlights
 * the row for the current day. Each row asks DateFormats for the day's open and close times and
 * shows either the formatted range or a closed label.
 */
package com.dalnotra.lcbo.stores.detail;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.api.swagger.models.StoreResult;
import com.dalnotra.lcbo.R;

import app.text.DateFormats;

import java.util.Calendar;

public class StoreHoursAdapter extends RecyclerView.Adapter<StoreHoursAdapter.StoreHoursViewHolder> {

    /**
     * Store whose hours every row reads; set once in the constructor.
     */
    StoreResult store;
    /**
     * Captured when the adapter is built, so "today" is the day the adapter was created, not the
     * day a row is bound.
     */
    Calendar calendar;

    /**
     * One row per day of the week, so getItemCount is always 7.
     */
    private static final int HOURS_PER_WEEK = 7;

    public static class StoreHoursViewHolder extends RecyclerView.ViewHolder {

        TextView dayView;
        TextView openView;


        public StoreHoursViewHolder(View itemView) {
            super(itemView);

            dayView = (TextView) itemView.findViewById(R.id.store_hours_day);
            openView = (TextView) itemView.findViewById(R.id.store_hours_open);
        }

        /**
         * day is the zero-based row position; DateFormats is given day + 1 for the open and close
         * times, while dayLabel takes day unchanged.
         */
        public void bindDay(StoreResult store, int day) {
            Calendar calendar = Calendar.getInstance();
            Calendar open = DateFormats.getOpenTime(calendar, store, day + 1);
            Calendar close = DateFormats.getCloseTime(calendar, store, day + 1);

            String dayName = itemView.getResources().getString(DateFormats.dayLabel(day));
            dayView.setText(dayName);

            // Equal open and close times are treated as the store being closed that day.
            if (open.equals(close)) {
                openView.setText(itemView.getContext().getString(R.string.store_details_closed));
            } else {
                String hours = DateFormats.formatTime(open) + " " + itemView.getContext().getString(R.string.dash) + " " + DateFormats.formatTime(close);
                openView.setText(hours);
            }
        }

        public void highlightToday() {
            Drawable backgroundDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.store_hours_selected);
            itemView.setBackground(backgroundDrawable);
        }
    }

    StoreHoursAdapter(StoreResult store) {
        this.store = store;
        calendar = Calendar.getInstance();
    }

    @Override
    public void onBindViewHolder(StoreHoursViewHolder holder, int position) {
        holder.bindDay(store, position);
        // DAY_OF_WEEK counts from 1 with Sunday first, hence position + 1: on a Wednesday it is 4,
        // so the row at position 3 is highlighted.
        if (calendar.get(Calendar.DAY_OF_WEEK) == position+1) {
            holder.highlightToday();
        }
    }

    @Override
    public StoreHoursViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View row = inflater.inflate(R.layout.list_item_store_hours, parent, false);
        StoreHoursViewHolder viewHolder = new StoreHoursViewHolder(row);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return HOURS_PER_WEEK;
    }
}
