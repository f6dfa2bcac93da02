/*
 * Keeps the start and end dates of a range picker and sends labels, range values and the done
 * button's enabled state to a DatePickerView. Each date setter builds a Calendar, formats it into
 * a label and checks again whether both ends are set. Every public method but setView calls the
 * view, so setView must come first.
 */
package app.datepicker;

import app.text.DateFormats;

import ui.BasePresenter;
import ui.BaseView;

import java.util.Calendar;

public class DatePickerPresenter extends BasePresenter {

    /**
     * Both stay null until their setter runs, and null makes the millisecond helpers below fall
     * back to now or to epochMillis.
     */
    private Calendar startDate = null;
    private Calendar endDate = null;

    private DatePickerView view;

    private boolean hasDateRange() {
        return startDate != null && endDate != null;
    }

    public void setView(final BaseView view) {
        // The cast throws ClassCastException unless the view implements DatePickerView.
        this.view = (DatePickerView) view;
    }


    public void showPicker() {
        view.showPicker();
    }

    public void confirmRange() {
        // Both dates must be set here, and hasDateRange is the same test that enables the done
        // button.
        view.setSelectedRange(startDate.getTimeInMillis(), endDate.getTimeInMillis());
    }

    public void applyDefaultRange() {
        view.setDefaultRange(defaultEndMillis(), startMillis(), maxBoundMillis());
    }

    public void applyBounds() {
        view.setRangeBounds(endMillis(), defaultStartMillis(), minBoundMillis());
    }

    public void setEndDate(int year, int month, int day) {
        // getInstance starts at the current moment, so the time of day is kept; month is
        // zero-based as Calendar expects.
        endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, year);
        endDate.set(Calendar.MONTH, month);
        endDate.set(Calendar.DAY_OF_MONTH, day);

        view.setEndLabel(DateFormats.formatDate(endDate));
        view.setDoneEnabled(hasDateRange());
    }

    public void setStartDate(int year, int month, int day) {
        startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, year);
        startDate.set(Calendar.MONTH, month);
        startDate.set(Calendar.DAY_OF_MONTH, day);

        view.setStartLabel(DateFormats.formatDate(startDate));
        view.setDoneEnabled(hasDateRange());
    }

    public void updateDoneButton() {
        view.setDoneEnabled(hasDateRange());
    }

    private long nowMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Only the year changes, so this gives today's month, day and time in 1970, not time zero.
     */
    private long epochMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 1970);
        return calendar.getTimeInMillis();
    }

    private long maxBoundMillis() {
        return nowMillis();
    }

    private long minBoundMillis() {
        // Counts back three months from the end date, or from now if none is set; Calendar.add
        // clamps the day, so an end of 31 May gives 28 or 29 February.
        Calendar calendar = Calendar.getInstance();
        if (endDate != null) {
            calendar.set(Calendar.YEAR, endDate.get(Calendar.YEAR));
            calendar.set(Calendar.MONTH, endDate.get(Calendar.MONTH));
            calendar.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH));
        }
        calendar.add(Calendar.MONTH, -3);
        return calendar.getTimeInMillis();
    }

    private long defaultEndMillis() {
        return nowMillis();
    }

    private long endMillis() {
        if (endDate != null) {
            return endDate.getTimeInMillis();
        }

        return nowMillis();
    }

    private long startMillis() {
        if (startDate != null) {
            return startDate.getTimeInMillis();
        }

        return epochMillis();
    }

    private long defaultStartMillis() {
        return epochMillis();
    }

}
