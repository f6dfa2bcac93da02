package app.storesearch;

import app.listing.HoursOption;

import ui.BaseView;

/**
 * View for selecting hours and days for filter.
 */
public interface HoursFilterView extends BaseView {

	/**
	 * Day is 0 for any day, otherwise 1 to 7 for Sunday to Saturday, as in Calendar.DAY_OF_WEEK.
	 */
	void showDay(int day);

	void resetDay();

	void showOption(HoursOption option);

	void onCancel();

	void onFilter(HoursOption timeOnlyFilterType,
			int selectedDay, String timeString);

	void onAnyTime();
}
