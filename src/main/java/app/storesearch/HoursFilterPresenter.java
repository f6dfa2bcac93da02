/*
 * Keeps the selected weekday index (0 for any day, 1 to 7 Sunday to Saturday) and hour option for
 * the hours filter dialog, and turns them into a result when submitted. setFilterType seeds both
 * from the stored filter, setters called from the dialog's clicks update them and push the choice
 * back to the view, and submit builds a 24-hour time string and reports either an any-time or a
 * day-and-time filter. A view must be attached before any method that touches it.
 */
package app.storesearch;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.checkout.StoreSession;
import app.listing.HoursFilterType;
import app.listing.HoursOption;

import java.util.Calendar;

import ui.BasePresenter;
import ui.BaseView;

/**
 * Presents data for the dialog view to use.
 */
public class HoursFilterPresenter
	extends BasePresenter
{
	HoursFilterView view;

	private HoursOption hoursOption;
	/**
	 * 0 means any day; otherwise a Calendar.DAY_OF_WEEK value from 1 (Sunday) to 7 (Saturday).
	 */
	private int day;

	public void attachView(BaseView view)
	{
		this.view = (HoursFilterView)view;
	}

	public void detachView()
	{
		this.view = null;
	}


	public void setFilterType(@Nullable HoursFilterType timeType)
	{
		if (timeType == null)
		{
			timeType = HoursFilterType.OPEN_NOW;
		}
		switch (timeType)
		{
		case OPEN_NOW:
		default:
			// For plain OPEN_NOW the day is today's weekday, e.g. a Tuesday gives 3.
			day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
			view.showDay(day);
			setHours(HoursOption.OPEN_NOW);
			break;
		case OPEN_NOW_DIFFERENT_DAY:
			setHours(HoursOption.OPEN_NOW);
			int dayIndex = StoreSession.getDayIndex();
			day = dayIndex;
			view.showDay(dayIndex);
			break;
		case SPECIFIED_TIME:
			dayIndex = StoreSession.getDayIndex();
			day = dayIndex;
			view.showDay(dayIndex);
			setHoursFromTime(StoreSession.getHourStamp());
			break;
		case ANY_TIME:
			hoursOption = HoursOption.NONE;
			day = 0;
			view.resetDay();
			break;

		}
	}

	public void setDayIndex(int dayIndex)
	{
		day = dayIndex;
		// Leaving "any day" while no option is set falls back to OPEN_NOW, so submit has an hour
		// to send.
		if (dayIndex != 0 && hoursOption == HoursOption.NONE)
		{
			hoursOption = HoursOption.OPEN_NOW;
		}
	}

	public void cancel()
	{
		view.onCancel();
	}

	public void submit()
	{
		String timeString = "";
		switch (hoursOption)
		{
		case OPEN_NOW:
			Calendar now = Calendar.getInstance();
			// Built from the current clock without zero padding, e.g. 9:05 gives "9:5".
			timeString = now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE);
			break;
		case BEFORE_11:
			timeString = "10:59"; // before 11 am
			break;
		case AFTER_6:
			timeString = "18:01"; // after 6 pm
			break;
		case AFTER_9:
			timeString = "21:01"; // after 9 pm
			break;
		}
		// Day 0 wins over any hour option: the result is any time.
		if (day == 0)
		{
			view.onAnyTime();
		}
		else
		{
			view.onFilter(hoursOption, day, timeString);
		}
	}

	public void setHours(HoursOption clickedOption)
	{
		hoursOption = clickedOption;
		view.showOption(clickedOption);
	}

	public void updateDay(int day)
	{
		this.day = day;
		if (day == 0)
		{
			view.resetDay();
		}
		else
		{
			view.showDay(day);
		}
	}

	public void setHoursFromTime(String timeStamp)
	{
		if (!TextUtils.isEmpty(timeStamp))
		{
			String[] split = timeStamp.split(":");
			int hour = Integer.parseInt(split[0]);
			// Only the hour before the colon is used, e.g. "19:30" gives AFTER_6; 21 is tested
			// before 18 so late hours get AFTER_9, and hours 11 to 17 leave the current option
			// unchanged.
			if (hour < 11)
			{
				setHours(HoursOption.BEFORE_11);
			}
			else if (hour >= 21)
			{
				setHours(HoursOption.AFTER_9);
			}
			else if (hour >= 18)
			{
				setHours(HoursOption.AFTER_6);
			}
		}
		else
		{
			setHours(HoursOption.OPEN_NOW);
		}
	}
}
