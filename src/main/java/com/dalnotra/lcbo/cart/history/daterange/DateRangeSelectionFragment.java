/*
 * Screen for picking an order history date range, with the work split between this fragment and a
 * DatePickerPresenter. Taps on the two read-only date fields, the Done button and the clear menu
 * item are forwarded to the presenter. The presenter calls back through the DatePickerView methods
 * to open a date dialog, fill the labels, enable Done or finish. A confirmed range leaves as two
 * long extras with RESULT_OK, while the clear item finishes with a custom result code.
 */
package com.dalnotra.lcbo.cart.history.daterange;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TextInputView;

import app.datepicker.DatePickerPresenter;
import app.datepicker.DatePickerView;
import ui.BaseFragment;

import java.util.Calendar;

public class DateRangeSelectionFragment extends BaseFragment implements DatePickerView {
    @BindView(R.id.range_selection_start_date)
    TextInputView mStartDateInput;
    @BindView(R.id.range_selection_end_date)
    TextInputView mEndDateInput;
    @BindView(R.id.range_selection_button)
    Button mDoneButton;

	private DatePickerDialog datePickerDialog;
	/**
	 * Created with the fragment and given this view in onCreate, before any views exist. It must
	 * not call the label or button methods until onViewCreated has bound them.
	 */
	private DatePickerPresenter presenter = new DatePickerPresenter();

	private void showDatePicker(DatePickerDialog.OnDateSetListener listener, long maxDate, long minDate, long selectedDate) {
		// Dismissing any open dialog first keeps at most one picker on screen when the presenter
		// opens another.
		if (datePickerDialog != null) {
			datePickerDialog.dismiss();
		}
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(selectedDate);
		// Seeds the dialog from the selected time. Calendar.MONTH is zero-based, which matches
		// what DatePickerDialog expects.
		datePickerDialog = new DatePickerDialog(requireContext(),
				listener,
				date.get(Calendar.YEAR),
				date.get(Calendar.MONTH),
				date.get(Calendar.DAY_OF_MONTH));
		datePickerDialog.getDatePicker().setMaxDate(maxDate);
		datePickerDialog.getDatePicker().setMinDate(minDate);
		datePickerDialog.setTitle("");
		datePickerDialog.show();
	}

	private void onStartDateSet(DatePicker startDatePicker, int year, int monthOfYear, int dayOfMonth) {
		presenter.setEndDate(year, monthOfYear, dayOfMonth);
	}

	private void onEndDateSet(DatePicker startDatePicker, int year, int monthOfYear, int dayOfMonth) {
		presenter.setStartDate(year, monthOfYear, dayOfMonth);
	}

	private void onStartDateClicked(View ignored) {
		presenter.applyBounds();
	}

	private void onEndDateClicked(View ignored) {
		presenter.applyDefaultRange();
	}

	public static DateRangeSelectionFragment newInstance() {
        DateRangeSelectionFragment f = new DateRangeSelectionFragment();
        f.setArguments(new Bundle());
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the options menu holding the clear item is never created.
        setHasOptionsMenu(true);
		presenter.setView(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.date_range_selection_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.clear_menu_item) {
			presenter.showPicker();
            // Returning true consumes the tap; other items go to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_date_range_selection;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the field accesses below, which would otherwise hit null views.
        ButterKnife.bind(this, view);

        mStartDateInput.setReadOnly();
        mEndDateInput.setReadOnly();

        // The listeners sit on the inner EditText, so taps on the text area itself reach the
        // presenter.
        mStartDateInput.getTextEditText().setOnClickListener(this::onStartDateClicked);
        mEndDateInput.getTextEditText().setOnClickListener(this::onEndDateClicked);

		// Lets the presenter set Done's initial enabled state once the button is bound.
		presenter.updateDoneButton();
    }

    @Override
    public void setDefaultRange(long maxDate, long minDate, long selectedDate) {
		// The two presenter entry points differ only in which date-set handler receives the user's
		// pick.
		showDatePicker(this::onStartDateSet, maxDate, minDate, selectedDate);
    }

	@Override
	public void setRangeBounds(long maxDate, long minDate, long selectedDate) {
		showDatePicker(this::onEndDateSet, maxDate, minDate, selectedDate);
	}

	@Override
	public void setSelectedRange(long startDate, long endDate) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("date_range_start_date", startDate);
        returnIntent.putExtra("date_range_end_date", endDate);
        Activity activity = requireActivity();
        // The caller reads the range from the two extras; finish closes the screen right after the
        // result is set.
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }

	@Override
	public void showPicker() {
        Activity activity = requireActivity();
        // Custom result code for the calling activity
        activity.setResult(9896, new Intent());
        activity.finish();
    }

	@Override
	public void setStartLabel(String startDate) {
        mStartDateInput.getTextEditText().setText(startDate);
    }

	@Override
	public void setEndLabel(String endDate) {
        mEndDateInput.getTextEditText().setText(endDate);
    }

	@Override
	public void setDoneEnabled(boolean enabled) {
        mDoneButton.setEnabled(enabled);
    }

    /**
     * No id is given here; the binding class wires the click on range_selection_button to this
     * method.
     */
    @OnClick
    public void onDoneButtonClicked() {
		presenter.confirmRange();
    }
}
