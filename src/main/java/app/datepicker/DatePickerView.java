/*
 * Display contract that the date picker presenter drives: showing the picker, range values in
 * epoch milliseconds, date labels and the done button's state.
 */
package app.datepicker;

import ui.BaseView;

public interface DatePickerView extends BaseView {

    void showPicker();

    void setSelectedRange(long start, long end);

    void setDefaultRange(long defaultEnd, long currentStart, long minStart);

    void setRangeBounds(long currentEnd, long defaultStart, long minStart);

    void setEndLabel(String endLabel);

    void setStartLabel(String startLabel);

    void setDoneEnabled(boolean doneEnabled);

}
