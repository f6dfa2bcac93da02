/*
 * Tests the shared text helpers through their public functions: CardType.detect on card numbers,
 * recommendedPercent rounding, formatTimeSinceReview's wording bands and descendingRange of years.
 * The time tests build each timestamp as clock.now() minus an age in whole days, so each result
 * depends only on that age.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

import app.extensions.ReviewTimeUtilsKt;
import extensions.ReviewStatisticsKt;
import time.DateTimeClock;

/**
 * Rules of the shared text helpers that screens show directly: card brand detection, the
 * recommended share, the time since a review and the vintage year list.
 */
public class CommonRulesTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86400000.
     */
    private static final long DAY = 86400000L;

    @Test
    public void detectsCardBrandsByLeadingDigits() {
        assertEquals(CardType.VISA, CardType.detect("4111111111111111"));
        assertEquals(CardType.MASTER_CARD, CardType.detect("5500000000000004"));
        assertEquals(CardType.MASTER_CARD, CardType.detect("2221000000000009"));
        assertEquals(CardType.AMEX, CardType.detect("378282246310005"));
        // These leading digits are expected to match no brand; 2221 counts as MASTER_CARD but 2721
        // does not.
        assertEquals(CardType.UNKNOWN, CardType.detect("6011111111111117"));
        assertEquals(CardType.UNKNOWN, CardType.detect("2721000000000000"));
    }

    @Test
    public void roundsTheRecommendedShareToAWholePercent() {
        // 2 of 3 is 66.7 percent, which rounds up to 67. With no reviews the result is 0 and no
        // division error is raised.
        assertEquals(67, ReviewStatisticsKt.recommendedPercent(2, 3));
        assertEquals(75, ReviewStatisticsKt.recommendedPercent(3, 4));
        assertEquals(0, ReviewStatisticsKt.recommendedPercent(0, 0));
    }

    @Test
    public void describesTheTimeSinceAReview() {
        DateTimeClock clock = DateTimeClock.create();
        assertEquals("today", since(clock, 0));
        assertEquals("one day", since(clock, DAY));
        assertEquals("3 days", since(clock, 3 * DAY));
        assertEquals("one month", since(clock, 30 * DAY));
        // 100 days gives 3 months and 362 days is still 11 months; one year begins at 365 days.
        assertEquals("3 months", since(clock, 100 * DAY));
        assertEquals("11 months", since(clock, 362 * DAY));
        assertEquals("one year", since(clock, 365 * DAY));
        assertEquals("2 years", since(clock, 800 * DAY));
        // A review dated in the future has no description, so the result is null.
        assertNull(since(clock, -DAY));
    }

    @Test
    public void listsVintageYearsFromThisYearDown() {
        DateTimeClock clock = DateTimeClock.create();
        int year = clock.currentDate().getYear();

        List<String> years = ReviewTimeUtilsKt.descendingRange(clock, 2012);

        // The range includes both ends, so its size is this year minus 2012, plus one.
        assertEquals(year - 2012 + 1, years.size());
        assertEquals(String.valueOf(year), years.get(0));
        assertEquals("2012", years.get(years.size() - 1));
    }

    /**
     * Passes the wording for each band, with {n} as the count placeholder, and a review time that
     * lies age milliseconds before now.
     */
    private static String since(DateTimeClock clock, long age) {
        return ReviewTimeUtilsKt.formatTimeSinceReview(clock, "today", "one day", "{n} days",
                "one month", "{n} months", "one year", "{n} years", clock.now() - age);
    }
}
