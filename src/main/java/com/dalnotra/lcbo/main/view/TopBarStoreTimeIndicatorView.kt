/*
 * A tappable top-bar label that shows which store-hours filter is active. updateIndicator builds a
 * suffix from the filter type, the day and the time. setIndicatorText then shows that suffix after
 * a fixed prefix, with only the suffix in bold. The layout is inflated and bound with ButterKnife
 * at construction. Any tap on the view is passed to the ClickListener given through setListener,
 * if one is set.
 */
package com.dalnotra.lcbo.main.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.extensions.isFrench
import app.listing.HoursFilterType
import app.text.DateFormats
import app.text.TextUtils2
import butterknife.BindView
import butterknife.ButterKnife
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.RelativeBaseView
import kotlin.text.Regex as Splitter
import java.util.Locale

class TopBarStoreTimeIndicatorView(context: Context, attrs: AttributeSet?) : com.dalnotra.lcbo.common.views.RelativeBaseView(context, attrs), View.OnClickListener {

    interface ClickListener {
        fun onTap()
    }

    @JvmField
    @BindView(R.id.store_time_indicator_text_view)
    var storeTimeIndicatorTextView: TextView? = null

    private var listener: ClickListener? = null

    init {
        setUp()
    }

    private fun setUp() {
        val view = View.inflate(context, R.layout.view_top_bar_store_time_indicator, this)
        ButterKnife.bind(this, view)
        setOnClickListener(this)
    }

    /**
     * Reads the hour as the integer before the first colon and puts it in one of three buckets:
     * below 11, 21 or more, or 11 to 20. For "14:30" the hour is 14, so
     * store_search_filter_after_6 is chosen and returned decapitalized. A first token that is not
     * an integer throws NumberFormatException.
     */
    private fun getTimeOfDayPhrase(timestamp: String): String {
        val resources = resources
        val tokens = Splitter(":").split(timestamp, 0).toTypedArray()
        var value = tokens[0].toInt()
        value = when {
            value < 11 -> R.string.store_search_filter_before_11
            value >= 21 -> R.string.store_search_filter_after_9
            else -> R.string.store_search_filter_after_6
        }
        return TextUtils2.decapitalize(resources.getString(value))
    }

    private fun setIndicatorText(prefix: String?, suffix: String?) {
        storeTimeIndicatorTextView?.run {
            val text = SpannableStringBuilder().apply {
                append("$prefix ")
                val bold = StyleSpan(Typeface.BOLD)
                // Recording the length after the prefix and its trailing space lets the bold span
                // cover the suffix only; with prefix "Ab" the suffix starts at index 3.
                val suffixStart = this.length
                append(suffix)
                setSpan(bold, suffixStart, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // SpannedString hands the TextView an immutable copy of the built text.
            setText(SpannedString(text))
        }
    }

    /**
     * A null filter type, or a type not matched below, leaves the current text unchanged.
     */
    fun updateIndicator(filterType: HoursFilterType?, dayOfWeek: Int, timestamp: String) {
        if (filterType == null) {
            return
        }
        val resources = storeTimeIndicatorTextView?.resources
        val prefix = resources?.getString(R.string.stores_search_indicator_label)
        // In a French locale the day label is lowercased before it is placed into the phrase.
        val needsCasing = Locale.getDefault().isFrench()
        var suffix: String? = null
        when (filterType) {
            HoursFilterType.SPECIFIED_TIME -> {
                // dayOfWeek is shifted down by one before it is passed to DateFormats.dayLabel.
                var day = resources?.getString(DateFormats.dayLabel(dayOfWeek - 1)).toString()
                day = if (needsCasing) day.lowercase(Locale.getDefault()) else day
                val partOfDay = getTimeOfDayPhrase(timestamp)
                resources?.let {
                    suffix = TextUtils2.fillPlaceholders(it.getString(R.string.store_search_result_open_day_time_label)
                            ?: return@let, day, partOfDay)
                }
                setIndicatorText(prefix, suffix)
            }
            HoursFilterType.OPEN_NOW -> {
                suffix = resources?.getString(R.string.store_search_result_open_now_label)
                setIndicatorText(prefix, suffix)
            }
            HoursFilterType.OPEN_NOW_DIFFERENT_DAY -> {
                var day = resources?.getString(DateFormats.dayLabel(dayOfWeek - 1)).toString()
                day = if (needsCasing) day.lowercase(Locale.getDefault()) else day
                // Unlike SPECIFIED_TIME, this case shows the formatted time itself rather than a
                // part-of-day phrase.
                val todayTime = DateFormats.toDisplayTime(timestamp)
                resources?.let {
                    suffix = TextUtils2.fillPlaceholders(it.getString(R.string.store_search_result_open_later_label)
                            ?: return@let, day, todayTime)
                }
                setIndicatorText(prefix, suffix)
            }
            HoursFilterType.ANY_TIME -> {
                suffix = resources?.getString(R.string.store_search_result_open_any_time)
                setIndicatorText(prefix, suffix)
            }
            else -> Unit
        }
    }

    override fun onClick(view: View) {
        // Taps are ignored when no listener has been set.
        listener?.onTap()
    }

    fun setListener(listener: ClickListener?) {
        this.listener = listener
    }
}
