/*
 * Drives the age-difference screen the same way. open sets a fixed current date of 15 Jun 2024 and
 * two names, each test types two birth dates, and the views are read by id. Each person's age runs
 * from their birth date to the current date, with the same month and year borrowing as the age
 * screen. The gap is the difference between the two birth dates, and a sentence names the older
 * person. The first person's date goes in the to_* fields and the second's in the b_* fields.
 */
package calculation.world.agecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgeDifferenceCalculatorTest {
    /**
     * Rebuilt for every test; the current-date fields are overwritten after setup so the results
     * don't depend on the real date.
     */
    private Age_Difference_Calculator activity;

    /** Opens the screen with the current date set to 2024-6-15 and both names typed. */
    @Before
    public void open() {
        activity = Robolectric.buildActivity(Age_Difference_Calculator.class).setup().get();
        // Set before any birth date, so the first full set of inputs is already computed against
        // 2024-6-15.
        activity.currentDay.setText("15");
        activity.currentMonth.setText("6");
        activity.currentYear.setText("2024");
        activity.firstPersonName.setText("Ann");
        activity.secondPersonName.setText("Bob");
    }

    /** Types the first person's birth date (to_*), then the second person's (b_*). */
    private void type(String firstDay, String firstMonth, String firstYear, String secondDay, String secondMonth, String secondYear) {
        activity.toDay.setText(firstDay);
        activity.toMonth.setText(firstMonth);
        activity.toYear.setText(firstYear);
        activity.birthDay.setText(secondDay);
        activity.birthMonth.setText(secondMonth);
        activity.birthYear.setText(secondYear);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertGap(String years, String months, String days) {
        assertEquals(years + " " + months + " " + days, text(R.id.res_year) + " " + text(R.id.res_month) + " " + text(R.id.res_day));
    }

    /** The first person's name and age, then the second's, as the result views show them. */
    private void assertAges(String first, String second) {
        // The first person's name and age are read from the *2 views and the second's from the *1
        // views; the months view holds the months and days together.
        assertEquals(first + " / " + second, text(R.id.f_name2) + " " + text(R.id.f_year2) + " " + text(R.id.f_months2)
                + " / " + text(R.id.f_name1) + " " + text(R.id.f_year1) + " " + text(R.id.f_months1));
    }

    @Test
    public void showsBothAgesTheirGapAndWhoIsOlderAndCalculateTakesTheCurrentDate() {
        // Ann, born 10 Mar 2014, is 10 years, 3 months and 5 days old. Bob, born 15 May 2016, is 8
        // years, 1 month and 0 days old. Their birth dates are 2 years, 2 months and 5 days apart.
        type("10", "3", "2014", "15", "5", "2016");
        assertAges("Ann 10 Years 3 Months, 5 Days", "Bob 8 Years 1 Months, 0 Days");
        assertGap("2", "2", "5");
        assertEquals("Ann bigger then Bob", text(R.id.big_age_text));
        assertEquals(-2, activity.resultsLayout.getLayoutParams().height);
        // Only the current year changes, so both ages grow by exactly one year.
        activity.currentYear.setText("2025");
        activity.calculateButton.performClick();
        assertAges("Ann 11 Years 3 Months, 5 Days", "Bob 9 Years 1 Months, 0 Days");
    }

    @Test
    public void showsTheWeekdaysOfBothBirthDates() {
        type("10", "3", "2014", "15", "5", "2016");
        // today_date shows the first birth date's weekday and invalid_date the second's.
        assertEquals("Monday Sunday", text(R.id.today_date) + " " + text(R.id.invalid_date));
        assertEquals(activity.getColor(R.color.blue_normal), activity.birthDayOfWeek.getCurrentTextColor());
    }

    @Test
    public void checksItsInputs() {
        // Birth years after the current 2024 turn both weekday views into a red Invalid Date.
        type("10", "3", "2030", "15", "5", "2031");
        assertEquals("Invalid Date Invalid Date", text(R.id.today_date) + " " + text(R.id.invalid_date));
        assertEquals(activity.getColor(R.color.red), activity.todayDayOfWeek.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.red), activity.birthDayOfWeek.getCurrentTextColor());

        // Out-of-range days and months are written back as 31 and 12.
        type("40", "13", "2014", "35", "14", "2016");
        assertEquals("31 12 31 12", text(R.id.to_day) + " " + text(R.id.to_month) + " " + text(R.id.b_day) + " " + text(R.id.b_month));

        // An empty birth field zeroes the gap, blanks the older-person text and collapses the
        // results.
        activity.birthYear.setText("");
        assertGap("0", "0", "0");
        assertEquals("", text(R.id.big_age_text));
        assertEquals(0, activity.resultsLayout.getLayoutParams().height);
    }

    @Test
    public void datePickersFillTheirDates() {
        activity.findViewById(R.id.today_date_btn).performClick();
        // Reuses the picker helper, so months here are 0-based: 2 and 4 are March and May.
        AgeCalculatorTest.pick(2014, 2, 10);
        activity.findViewById(R.id.b_date).performClick();
        AgeCalculatorTest.pick(2016, 4, 15);
        assertEquals("10 3 2014 15 5 2016", text(R.id.to_day) + " " + text(R.id.to_month) + " " + text(R.id.to_year)
                + " " + text(R.id.b_day) + " " + text(R.id.b_month) + " " + text(R.id.b_year));
        assertGap("2", "2", "5");
    }

    @Test
    public void shareSendsTheResultsOrAsksForACalculation() {
        type("10", "3", "2014", "15", "5", "2016");
        activity.findViewById(R.id.share_result).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The shared text lists Bob's age before Ann's, the reverse of the typing order.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("First Person Name & Birthday\nAnn\n10 - 3 - 2014\n"
                + "Second Person Name & Birthday\nBob\n15 - 5 - 2016\nResults\nDifference of Age\n2 years, 2 months, 5 days.\n"
                + "Bob Age :\n8 Years\n1 Months, 0 Days\nAnn Age :\n10 Years\n3 Months, 5 Days\nAnn bigger then Bob\n"));

        // Any empty date field makes share show the toast and start nothing.
        activity.toDay.setText("");
        activity.findViewById(R.id.share_result).performClick();
        assertEquals("Attention : Calculation first!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void clearEmptiesDatesAndNamesAndHidesTheResults() {
        type("10", "3", "2014", "15", "5", "2016");
        activity.clearButton.performClick();
        // Clear also empties both name fields.
        assertEquals("", text(R.id.to_day) + text(R.id.to_month) + text(R.id.to_year) + text(R.id.b_day)
                + text(R.id.b_month) + text(R.id.b_year) + text(R.id.name1) + text(R.id.name2));
        assertGap("0", "0", "0");
        assertEquals(0, activity.resultsLayout.getLayoutParams().height);
    }

    @Test
    public void upButtonClosesTheScreen() {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theOlderSecondPersonGivesTheSameGap() {
        // Swapping the dates gives the same positive gap; only the older-person sentence flips.
        type("15", "5", "2016", "10", "3", "2014");
        assertGap("2", "2", "5");
        assertEquals("Bob bigger then Ann", text(R.id.big_age_text));
    }

    @Test
    public void eachAgeBorrowsAMonthForTheDayAndEqualAgesHaveNoGap() {
        // Equal birth dates: 15 < 20 borrows a month, 15 + 30 - 20 = 25 days, 6 - 1 - 5 = 0
        // months, 24 years. There is no gap and the equal-age sentence is shown.
        type("20", "5", "2000", "20", "5", "2000");
        assertAges("Ann 24 Years 0 Months, 25 Days", "Bob 24 Years 0 Months, 25 Days");
        assertGap("0", "0", "0");
        assertEquals("The age of Same", text(R.id.big_age_text));
    }

    @Test
    public void eachAgeBorrowsAYearForTheMonth() {
        // The current date becomes 15 Mar 2024. Ann: 45 - 20 = 25 days, 2 + 12 - 5 = 9 months, 23
        // years. Bob: 0 days, 3 + 12 - 7 = 8 months, 22 years.
        activity.currentMonth.setText("3");
        type("20", "5", "2000", "15", "7", "2001");
        assertAges("Ann 23 Years 9 Months, 25 Days", "Bob 22 Years 8 Months, 0 Days");
    }
}
