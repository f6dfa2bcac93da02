/*
 * Tests the date-range presenter through a recording screen that keeps only the last values each
 * screen call received. The first test checks the Done button and the chosen range. The second
 * checks the bounds each picker opens with. The presenter reads its chosen ends from its own
 * state, so later steps inherit the dates set by earlier ones. The pickers' "latest" bounds come
 * from the clock, which is why they are checked against a time captured beforehand.
 */
package app.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of picking a date range to filter past orders by: both ends are needed, and
 * each picker is bounded by the other end.
 */
@RunWith(RobolectricTestRunner.class)
public class DateRangeRulesTest {

    /** Records what the presenter asks of the screen. */
    static class Screen implements DatePickerView {
        /**
         * A boxed Boolean stays null until the presenter calls setDoneEnabled, so the assertFalse
         * calls fail by unboxing null if the presenter never reported the button state.
         */
        Boolean doneEnabled;
        String startLabel;
        String endLabel;
        /**
         * Null until confirmRange reports a range: index 0 is the start and index 1 the end, both
         * in epoch milliseconds.
         */
        long[] selected;
        /**
         * Both picker arrays keep the arguments in the order received: latest, earliest, first
         * shown.
         */
        long[] startPicker;
        long[] endPicker;

        @Override public void showPicker() { }
        @Override public void setSelectedRange(long start, long end) { selected = new long[] {start, end}; }
        // Opens the end-date picker: latest, earliest and first-shown day.
        @Override public void setDefaultRange(long max, long min, long shown) { endPicker = new long[] {max, min, shown}; }
        // Opens the start-date picker: latest, earliest and first-shown day.
        @Override public void setRangeBounds(long max, long min, long shown) { startPicker = new long[] {max, min, shown}; }
        @Override public void setEndLabel(String endLabel) { this.endLabel = endLabel; }
        @Override public void setStartLabel(String startLabel) { this.startLabel = startLabel; }
        @Override public void setDoneEnabled(boolean doneEnabled) { this.doneEnabled = doneEnabled; }
    }

    /**
     * Copies only the instant into a new Calendar, so changing the copy leaves the argument as it
     * was.
     */
    private static Calendar day(Calendar c) {
        Calendar d = Calendar.getInstance();
        d.setTimeInMillis(c.getTimeInMillis());
        return d;
    }

    @Test
    public void doneNeedsBothDatesAndReturnsTheChosenDays() {
        DatePickerPresenter presenter = new DatePickerPresenter();
        Screen screen = new Screen();
        presenter.setView(screen);

        // Before any date is chosen, the presenter must still report the button state, here false.
        presenter.updateDoneButton();
        assertFalse(screen.doneEnabled);

        // The month is the zero-based Calendar constant, so MARCH with day 5 is labelled "March 5,
        // 2024".
        presenter.setStartDate(2024, Calendar.MARCH, 5);
        assertFalse(screen.doneEnabled);
        assertEquals("March 5, 2024", screen.startLabel);

        presenter.setEndDate(2024, Calendar.APRIL, 20);
        // Done turns on only once both ends are set.
        assertTrue(screen.doneEnabled);
        assertEquals("April 20, 2024", screen.endLabel);

        // The reported millis are read back in the default time zone, the same one the presenter's
        // Calendar used.
        presenter.confirmRange();
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(screen.selected[0]);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(screen.selected[1]);
        assertEquals(2024, start.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, start.get(Calendar.MONTH));
        assertEquals(5, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.APRIL, end.get(Calendar.MONTH));
        assertEquals(20, end.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void eachPickerIsBoundedByTheOtherEnd() {
        DatePickerPresenter presenter = new DatePickerPresenter();
        Screen screen = new Screen();
        presenter.setView(screen);
        // Captured before the presenter reads the clock, so a latest bound of "today" must be at
        // least this value.
        long before = System.currentTimeMillis();

        // With no end yet, the start may be any day up to today, first showing three months ago.
        presenter.applyBounds();
        assertTrue(screen.startPicker[0] >= before);
        Calendar shown = Calendar.getInstance();
        shown.setTimeInMillis(screen.startPicker[2]);
        Calendar threeMonthsAgo = Calendar.getInstance();
        threeMonthsAgo.add(Calendar.MONTH, -3);
        // Only the month field is compared. For example, on a day in May, three months back gives
        // February.
        assertEquals(threeMonthsAgo.get(Calendar.MONTH), shown.get(Calendar.MONTH));

        // Once the end is chosen, the start can't come after it.
        presenter.setEndDate(2024, Calendar.APRIL, 20);
        presenter.applyBounds();
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(screen.startPicker[0]);
        assertEquals(Calendar.APRIL, max.get(Calendar.MONTH));
        assertEquals(20, max.get(Calendar.DAY_OF_MONTH));
        shown.setTimeInMillis(screen.startPicker[2]);
        // With the end at April 20, 2024, the start picker first shows January 2024: three months
        // before the chosen end, not before today.
        assertEquals(Calendar.JANUARY, shown.get(Calendar.MONTH));
        assertEquals(2024, shown.get(Calendar.YEAR));

        // The end can't come before the chosen start, nor after today.
        presenter.setStartDate(2024, Calendar.MARCH, 5);
        // applyDefaultRange fills the end picker, whose index 1 is the earliest day allowed.
        presenter.applyDefaultRange();
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(screen.endPicker[1]);
        assertEquals(Calendar.MARCH, min.get(Calendar.MONTH));
        assertEquals(5, min.get(Calendar.DAY_OF_MONTH));
        // The chosen start moves the end's lower bound only; its latest day is still today.
        assertTrue(screen.endPicker[0] >= before);
    }
}
