/*
 * Drives the age screen through Robolectric by typing into its public date fields and clicking its
 * buttons, then reading the result views by id. Typing alone updates the results, so each test
 * calls type and asserts straight after; calculateButton is only checked as a recompute. The
 * expected values pin the arithmetic. An age is the later date minus the birth date, borrowing a
 * month for the days and a year for the months. The next birthday counts from the later date
 * forward to the birth day and month.
 */
package calculation.world.agecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgeCalculatorTest {
    /**
     * A fresh activity for each test, built through setup() so it is created, started and resumed
     * before any field is touched.
     */
    private Age_Calculator activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(Age_Calculator.class).setup().get();
    }

    /** Types the "to" date, then the birth date, each as day, month, year. */
    private void type(String toDay, String toMonth, String toYear, String bDay, String bMonth, String bYear) {
        // The screen reacts to each change, and the birth year is set last, so the asserts only
        // read the state after every field is filled.
        activity.toDay.setText(toDay);
        activity.toMonth.setText(toMonth);
        activity.toYear.setText(toYear);
        activity.birthDay.setText(bDay);
        activity.birthMonth.setText(bMonth);
        activity.birthYear.setText(bYear);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertAge(String years, String months, String days) {
        // Joins the three result views with spaces so that a failure message shows the whole age
        // at once.
        assertEquals(years + " " + months + " " + days, text(R.id.res_year) + " " + text(R.id.res_month) + " " + text(R.id.res_day));
    }

    private void assertNextBirthday(String months, String days) {
        assertEquals(months + " " + days, text(R.id.next_month) + " " + text(R.id.next_day));
    }

    @Test
    public void typingBothDatesShowsTheAgeAndTotalsAndCalculateRecomputes() {
        type("5", "2", "2024", "20", "10", "2000");
        // 5 Feb 2024 minus 20 Oct 2000: 5 < 20 borrows a month, 5 + 30 - 20 = 15 days; month 2 - 1
        // = 1 < 10 borrows a year, 13 - 10 = 3 months; 2024 - 1 - 2000 = 23 years.
        assertAge("23", "3", "15");
        assertEquals("23", text(R.id.text1));
        // Totals from that age: 23 × 12 + 3 = 279 months, and 8501 days / 7 = 1214 whole weeks.
        assertEquals("23 279 1214 8501 204029", text(R.id.t_year2) + " " + text(R.id.t_month2) + " "
                + text(R.id.t_week2) + " " + text(R.id.t_day2) + " " + text(R.id.t_hour2));
        // -2 is LayoutParams.WRAP_CONTENT, so the results layout is shown; a height of 0 in the
        // other tests means it is collapsed.
        assertEquals(-2, activity.twoAgesLayout.getLayoutParams().height);
        // Blanking the year view first proves that the click writes the result again, rather than
        // leaving the earlier text in place.
        activity.resultYears.setText("");
        activity.calculateButton.performClick();
        assertEquals("23", text(R.id.res_year));
    }

    @Test
    public void showsTheTimeToTheNextBirthday() {
        type("5", "2", "2024", "20", "10", "2000");
        // From 5 Feb to 20 Oct: 20 - 5 = 15 days and 10 - 2 = 8 months, with no borrowing.
        assertNextBirthday("8", "15");
    }

    @Test
    public void showsTheWeekdaysOfBothDatesAndOfTheComingBirthdays() {
        type("5", "2", "2024", "20", "10", "2000");
        // today_date shows the weekday of the later date and invalid_date that of the birth date,
        // in blue while the dates are valid.
        assertEquals("Monday", text(R.id.today_date));
        assertEquals("Friday", text(R.id.invalid_date));
        assertEquals(activity.getColor(R.color.blue_normal), activity.invalidDate.getCurrentTextColor());
        // Each upcoming birthday is split over two views: the date, then its weekday.
        assertEquals("20 Oct 2024 Sunday", text(R.id.up_year1) + " " + text(R.id.up_year2));
        assertEquals("20 Oct 2030 Sunday", text(R.id.up_second1) + " " + text(R.id.up_second2));
    }

    @Test
    public void checksItsInputs() {
        // A later date before the birth date replaces the birth weekday with a red Invalid Date.
        type("5", "2", "1999", "20", "10", "2000");
        assertEquals("Invalid Date", text(R.id.invalid_date));
        assertEquals(activity.getColor(R.color.red), activity.invalidDate.getCurrentTextColor());

        type("40", "13", "2024", "35", "14", "2000");
        // Out-of-range days and months are written back as 31 and 12, so the age runs from 31 Dec
        // 2000 to 31 Dec 2024, exactly 24 years.
        assertEquals("31 12 31 12", text(R.id.to_day) + " " + text(R.id.to_month) + " " + text(R.id.b_day) + " " + text(R.id.b_month));
        assertAge("24", "0", "0");

        // Emptying any one date field zeroes the age and the next birthday and collapses the
        // results layout.
        activity.birthDay.setText("");
        assertAge("0", "0", "0");
        assertNextBirthday("0", "0");
        assertEquals(0, activity.twoAgesLayout.getLayoutParams().height);
    }

    @Test
    public void datePickersFillTheirDates() {
        // Each button opens a DatePickerDialog and pick works on the latest one, so the second
        // button is clicked only after the first pick.
        activity.findViewById(R.id.today_date_btn).performClick();
        pick(2024, 1, 5);
        activity.findViewById(R.id.b_date).performClick();
        pick(2000, 9, 20);
        assertEquals("5 2 2024 20 10 2000", text(R.id.to_day) + " " + text(R.id.to_month) + " " + text(R.id.to_year)
                + " " + text(R.id.b_day) + " " + text(R.id.b_month) + " " + text(R.id.b_year));
        assertAge("23", "3", "15");
    }

    /** Sets the open date picker to the date (months from 0) and clicks its set button. */
    static void pick(int year, int month, int day) {
        // Takes the most recently shown dialog, which is the one opened by the caller's click just
        // before.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are 0-based here, so the callers' 1 and 9 give February and October, and the
        // fields then show 2 and 10.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued on the main looper so the set button's callback has filled the
        // fields before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareSendsTheResultsOrAsksForACalculation() {
        activity.personName.setText("Ann");
        type("5", "2", "2024", "20", "10", "2000");
        activity.findViewById(R.id.share_result).performClick();
        // Robolectric records started activities instead of launching them; this takes the first
        // one recorded.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        String shared = sent.getStringExtra(Intent.EXTRA_TEXT);
        // Only the text's start (the name, both dates as day - month - year) and the age and
        // next-birthday lines are fixed here.
        assertTrue(shared, shared.startsWith("Age Calculation\nAnn\nToday Date \n5 - 2 - 2024\nDate of Birth\n20 - 10 - 2000\n"));
        assertTrue(shared, shared.contains("\n23 years, 3 months, 15 days.\nYour Next Birthday After\n8 months, 15 days."));

        // With a date field emptied, share shows a toast and starts nothing.
        activity.toYear.setText("");
        activity.findViewById(R.id.share_result).performClick();
        assertEquals("Attention : Calculation first!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void clearEmptiesTheDatesAndHidesTheResults() {
        type("5", "2", "2024", "20", "10", "2000");
        activity.clearButton.performClick();
        // The views are joined without spaces, so an empty string means every field is empty.
        assertEquals("", text(R.id.to_day) + text(R.id.to_month) + text(R.id.to_year) + text(R.id.b_day) + text(R.id.b_month) + text(R.id.b_year));
        assertAge("0", "0", "0");
        assertEquals(0, activity.twoAgesLayout.getLayoutParams().height);
    }

    @Test
    public void upButtonClosesTheScreen() {
        // Simulates the action bar's up arrow, whose item id is android.R.id.home.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ageBorrowsAMonthForTheDayAndAYearForTheMonth() {
        // 20 Mar from 5 Oct: 20 - 5 = 15 days; 3 < 10 borrows a year, 15 - 10 = 5 months; 23
        // years.
        type("20", "3", "2024", "5", "10", "2000");
        assertAge("23", "5", "15");
        // 5 Apr from 20 Mar: borrowing a month gives 35 - 20 = 15 days and leaves 4 - 1 - 3 = 0
        // months, 24 years.
        type("5", "4", "2024", "20", "3", "2000");
        assertAge("24", "0", "15");
        // 5 Mar from 20 Mar: the borrowed month drops month 3 to 2, which is below 3, so a year is
        // borrowed too: 14 - 3 = 11 months, 23 years.
        type("5", "3", "2024", "20", "3", "2000");
        assertAge("23", "11", "15");
    }

    @Test
    public void nextBirthdayBorrowsAMonthAndWrapsThroughTheYear() {
        // 20 Feb to 5 Mar: 5 + 30 - 20 = 15 days and 3 - 1 - 2 = 0 months.
        type("20", "2", "2024", "5", "3", "2000");
        assertNextBirthday("0", "15");
        // 5 Jun to 20 Mar: 15 days, and a birth month already passed wraps round the year: 3 + 12
        // - 6 = 9 months.
        type("5", "6", "2024", "20", "3", "2000");
        assertNextBirthday("9", "15");
        // 20 Jun to 5 Mar: both borrow, 35 - 20 = 15 days and 2 + 12 - 6 = 8 months.
        type("20", "6", "2024", "5", "3", "2000");
        assertNextBirthday("8", "15");
    }

    @Test
    public void sameYearShowsNoYearsAndSameMonthCountsToTheBirthday() {
        // A birth date and later date in the same year give 0 years.
        type("20", "10", "2024", "5", "2", "2024");
        assertAge("0", "8", "15");
        type("5", "3", "2024", "20", "3", "2000");
        assertNextBirthday("0", "15");
        // The birth day has already passed in the birth month, so the next birthday is 11 months
        // and 15 days away.
        type("20", "3", "2024", "5", "3", "2000");
        assertNextBirthday("11", "15");
        // On the birthday itself the next one is shown as 12 months, 0 days, not as zero.
        type("20", "3", "2024", "20", "3", "2000");
        assertNextBirthday("12", "0");
    }
}
