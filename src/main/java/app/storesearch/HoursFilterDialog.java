/*
 * Shows a dialog where the user picks a weekday, or any day, on a wheel and one of four hour
 * toggle buttons, then reports the resulting hours filter to a weakly held listener. Clicks and
 * wheel changes go to an HoursFilterPresenter, which keeps the chosen day and option and calls
 * back through the HoursFilterView methods to move the wheel, check buttons or finish.
 * onCreateDialog builds the binding and button list, attaches the view and only then seeds state
 * from StoreSession. onDismiss detaches the presenter again.
 */
package app.storesearch;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.checkout.AnalyticsManager;
import app.checkout.StoreSession;
import app.databinding.StoreFilterDialogBinding;
import app.listing.HoursFilterType;
import app.listing.HoursOption;
import app.ui.ActivityKeyboardKt;

import com.dalnotra.lcbo.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Gives the ability to filter by hours.
 */
@Instrumented
public class HoursFilterDialog
	extends DialogFragment
	implements HoursFilterView, TraceFieldInterface
{
	/**
	 * Holds the selected day and hour option; it calls back into this dialog, so it must be
	 * attached before any of its setters run.
	 */
	HoursFilterPresenter presenter = new HoursFilterPresenter();

	/**
	 * Weak, so the dialog does not keep the caller alive; if the referent is gone, the finish
	 * callbacks neither notify nor dismiss.
	 */
	WeakReference<Listener> listener;
	/**
	 * True between ACTION_DOWN and ACTION_UP on the wheel, so values scrolled past mid-gesture are
	 * not applied one by one.
	 */
	private boolean isTouching;

	public interface Listener
	{
		void onFilterSelected(HoursFilterType timeType);

		void onHoursFiltered(HoursFilterType hourFilterType,
			int day,
			String timeString);
	}

	ArrayList<ToggleButton> optionButtons;

	@SuppressLint("ClickableViewAccessibility")
	private void setupDayPicker()
	{
		// Index 0 is "any day" and 1 to 7 run Sunday to Saturday, matching Calendar.DAY_OF_WEEK
		// (for example Calendar.TUESDAY is 3), so presenter day values can be shown on the wheel
		// directly.
		String[] daysOfWeek = {
			getString(R.string.store_search_result_open_any_day),
			getString(R.string.store_search_filter_sun_label),
			getString(R.string.store_search_filter_mon_label),
			getString(R.string.store_search_filter_tues_label),
			getString(R.string.store_search_filter_wed_label),
			getString(R.string.store_search_filter_thurs_label),
			getString(R.string.store_search_filter_fri_label),
			getString(R.string.store_search_filter_sat_label),

		};
		binding.dayPicker.setMinValue(0);
		binding.dayPicker.setMaxValue(7);
		binding.dayPicker.setDisplayedValues(daysOfWeek);

		// keep the picker's text field from taking focus
		binding.dayPicker.setDescendantFocusability(
			NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		// No wrapping, so the wheel stops at "any day" and Saturday instead of cycling past them.
		binding.dayPicker.setWrapSelectorWheel(false);
		binding.dayPicker.setOnTouchListener(this::onPickerTouch);
		binding.dayPicker.setOnValueChangedListener(this::onDayChanged);
		setDividerColor(binding.dayPicker, ContextCompat.getColor(requireContext(), R.color.lcbo_green));
	}

	/**
	 * Returns false so the NumberPicker still handles the gesture itself; on release the last
	 * value seen during the drag is applied once.
	 */
	private boolean onPickerTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			isTouching = true;
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			isTouching = false;
			// Stays -1 until the wheel reports a change, so a tap with no scroll applies nothing.
			if (selectedDay >= 0)
			{
				selectDay(selectedDay);
			}
		}
		return false;
	}

	/**
	 * Last value reported by the wheel; -1 means no change has been reported yet.
	 */
	private int selectedDay = -1;

	private void onDayChanged(
		NumberPicker unused,
		int oldVal,
		int newVal)
	{
		selectedDay = newVal;
		// Changes that arrive while the finger is down are only stored; onPickerTouch applies them
		// on release.
		if (!isTouching)
		{
			selectDay(newVal);
		}
	}

	private void onAnyTimeClick(View v)
	{
		// Goes through the presenter, which calls resetDay back, so the wheel, the buttons and the
		// presenter's day all become 0 together.
		resetDay2();
	}

	private void onCancelClick(View v)
	{
		cancel();
	}

	private void onSubmitClick(View v)
	{
		submit();
	}

	private void onOpenNowClick(View v)
	{
		presenter.setHours(HoursOption.OPEN_NOW);
	}

	private void onBefore11Click(View v)
	{
		presenter.setHours(HoursOption.BEFORE_11);
	}

	private void onAfter6Click(View v)
	{
		presenter.setHours(HoursOption.AFTER_6);
	}

	private void onAfter9Click(View v)
	{
		presenter.setHours(HoursOption.AFTER_9);
	}

	private void selectDay(int day)
	{
		// Day 0 disables all hour buttons; other days re-enable them only if they were disabled.
		presenter.setDayIndex(day);
		if (day == 0)
		{
			// any day selected
			for (ToggleButton btn : optionButtons)
			{
				btn.setAlpha(.5f);
				btn.setChecked(false);
				btn.setClickable(false);
			}
		}
		else
		{
			// searchNow's clickable state shows whether the buttons were disabled by an earlier
			// "any day" choice; if so, they are re-enabled and OPEN_NOW is selected, otherwise the
			// current option is kept.
			if (!binding.searchNow.isClickable())
			{
				for (ToggleButton btn : optionButtons)
				{
					btn.setAlpha(1f);
					btn.setClickable(true);
				}
				presenter.setHours(HoursOption.OPEN_NOW);

			}
		}
	}

	/**
	 * Recolours the wheel's selection divider by finding NumberPicker's private mSelectionDivider
	 * field by reflection; if the field is absent or cannot be set, the default divider stays.
	 */
	private void setDividerColor(NumberPicker picker, int color)
	{
		Field[] pickerFields = NumberPicker.class.getDeclaredFields();
		for (Field pf : pickerFields)
		{
			if (pf.getName().equals("mSelectionDivider"))
			{
				pf.setAccessible(true);
				try
				{
					pf.set(picker, new ColorDrawable(color));
				}
				catch (IllegalArgumentException | Resources.NotFoundException
					| IllegalAccessException e)
				{
				}
				break;
			}
		}
	}

	private void bindClickListeners()
	{
		binding.showAllButton.setOnClickListener(this::onAnyTimeClick);
		binding.prodCloseButton.setOnClickListener(this::onCancelClick);
		binding.searchApplyButton.setOnClickListener(this::onSubmitClick);
		binding.searchNow.setOnClickListener(this::onOpenNowClick);
		binding.searchBefore11.setOnClickListener(this::onBefore11Click);
		binding.searchAfter6.setOnClickListener(this::onAfter6Click);
		binding.searchAfter9.setOnClickListener(this::onAfter9Click);
	}

	@Override
	public void onCancel()
	{
		if (listener != null && listener.get() != null)
		{
			AnalyticsManager.trackEvent("Store Hours Filter - Cancel");
			// A null filter type tells the listener the dialog was closed with no new choice.
			listener.get().onFilterSelected(null);
			dismiss();
		}
	}

	@Override
	public void onFilter(HoursOption timeOnlyFilterType, int selectedDay, String timeString)
	{
		if (listener != null && listener.get() != null)
		{
			Pair<String, String>
				data =
				new Pair<>("app.datetime", selectedDay + " " + timeString);
			AnalyticsManager.trackWithDefaultState("Store Hours Filter - Filter",
				null, data);
			listener.get().onHoursFiltered(
				timeOnlyFilterType == HoursOption.OPEN_NOW ? HoursFilterType.OPEN_NOW_DIFFERENT_DAY :
					HoursFilterType.SPECIFIED_TIME,
				selectedDay,
				timeString);
			dismiss();
		}
	}

	@Override
	public void resetDay()
	{
		// The wheel is set first, then selectDay(0) disables the hour buttons and stores day 0 in
		// the presenter.
		binding.dayPicker.setValue(0);
		selectDay(0);
	}

	public void submit()
	{
		presenter.submit();
	}

	public void cancel()
	{
		presenter.cancel();
	}

	@Override
	public void showOption(HoursOption option)
	{
		ToggleButton checked;
		switch (option)
		{
		case OPEN_NOW:
			checked = binding.searchNow;
			break;
		case BEFORE_11:
			checked = binding.searchBefore11;
			break;
		case AFTER_6:
			checked = binding.searchAfter6;
			break;
		case AFTER_9:
			checked = binding.searchAfter9;
			break;
		default:
			throw new IllegalStateException("This should not happen");
		}
		for (ToggleButton toggleButton : optionButtons)
		{
			// Checks only the button for the given option and unchecks the other three, so the
			// toggles behave like a radio group.
			toggleButton.setChecked(checked.equals(toggleButton));
		}
	}

	public void resetDay2()
	{
		presenter.updateDay(0);
	}

	public void setListener(Listener listener)
	{
		this.listener = new WeakReference<>(listener);
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public void onAnyTime()
	{
		if (listener != null && listener.get() != null)
		{
			AnalyticsManager.trackEvent("Store Hours Filter - Any Time");
			listener.get().onFilterSelected(HoursFilterType.ANY_TIME);
			dismiss();
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		presenter.attachView(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		binding = StoreFilterDialogBinding.inflate(LayoutInflater.from(getContext()));
		builder.setView(binding.getRoot());
		setupDayPicker();
		// The order here matches the option cases in showOption; the list must be filled before
		// setFilterType, which may call showOption or resetDay.
		optionButtons = new ArrayList<>(4);
		optionButtons.add(binding.searchNow);
		optionButtons.add(binding.searchBefore11);
		optionButtons.add(binding.searchAfter6);
		optionButtons.add(binding.searchAfter9);

		bindClickListeners();

		final AlertDialog dialog = builder.create();
		// A null time type from the session is treated by the presenter as OPEN_NOW on today's
		// weekday.
		presenter.setFilterType(StoreSession.getTimeType());
		ActivityKeyboardKt.hideKeyboard(requireActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Override
	public void showDay(int day)
	{
		binding.dayPicker.setValue(day);
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface)
	{
		super.onDismiss(dialogInterface);
		// Clears the presenter's view reference so later presenter calls do not reach a dismissed
		// dialog.
		presenter.detachView();
	}

	private StoreFilterDialogBinding binding;
	/**
	 * Trace set by the New Relic instrumentation through TraceFieldInterface.
	 */
	public Trace _nr_trace;

	@Override
	public void _nr_setTrace(Trace trace)
	{
		_nr_trace = trace;
	}

}
