/*
 * Computes two ages, both measured up to a shared current date, and the gap between them, and
 * redraws after every edit. Six text fields hold the two dates as day, month and year. A text
 * watcher caps out-of-range days and months and refreshes the weekday labels, then calls
 * updateResults, which runs updateFirstPersonAge, updateSecondPersonAge and updateDifference in
 * that order. The result views also act as shared state: the age methods write bare numbers into
 * them, updateDifference parses those numbers back, and updateResults then overwrites them with
 * labelled text. Date-picker dialogs, a clear button and a plain-text share intent fill or read
 * the same fields.
 */
package calculation.world.agecalculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Age_Difference_Calculator extends AppCompatActivity {
    /**
     * Height given to the results layout to collapse it while any date field is empty.
     */
    public static final int ZERO = 0;
    /**
     * Day, month and year of the date from which the second age is counted up to the current date;
     * the share text lists them under the first name field.
     */
    public EditText toDay;
    public EditText toMonth;
    public EditText toYear;
    /**
     * Reference date that both ages are measured up to; onCreate fills it with the device date and
     * attaches no watcher, so editing it alone triggers no refresh.
     */
    public EditText currentDay;
    public EditText currentMonth;
    public EditText currentYear;
    public TextView calculateButton;
    public TextView clearButton;
    /**
     * Date from which the first age is counted; it drives the firstAge views and the
     * birthDayOfWeek label.
     */
    public EditText birthDay;
    public EditText birthMonth;
    public EditText birthYear;
    public TextView biggerAgeText;
    /**
     * Holds the year count from whichever age method ran last; with whole-number inputs it shows a
     * plain integer.
     */
    public TextView fractionText;
    /**
     * The age methods first fill these views with bare numbers, and updateResults then relabels
     * them; firstAgeDays and secondAgeDays are never relabelled and keep the raw day count.
     */
    public TextView firstAgeYears;
    public TextView firstAgeMonths;
    public TextView firstAgeDays;
    public TextView secondAgeYears;
    public TextView secondAgeMonths;
    public TextView secondAgeDays;
    public EditText firstPersonName;
    public EditText secondPersonName;
    /**
     * updateResults fills firstNameResult from secondPersonName and secondNameResult from
     * firstPersonName.
     */
    public TextView firstNameResult;
    public TextView secondNameResult;
    public LinearLayout resultsLayout;
    public TextView resultYears;
    public TextView resultMonths;
    public TextView resultDays;
    /**
     * Each label shows the weekday of its date in blue, or "Invalid Date" in red when that date
     * lies after the current date.
     */
    public TextView birthDayOfWeek;
    public TextView todayDayOfWeek;
    /**
     * Assigned in onCreate after the picker buttons are wired; the button handlers read these
     * fields only at click time.
     */
    public DatePickerDialog.OnDateSetListener birthDateListener;
    public DatePickerDialog.OnDateSetListener todayDateListener;

    // Refreshes every field whenever the input text changes
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public final void afterTextChanged(Editable text) {
            // Clamping runs before the refresh so that the ages use any capped field. A clamping
            // setText re-enters this watcher once; the nested pass finds the value in range and
            // does not set it again. Any exception from either step is swallowed, and the views
            // stay as they were.
            try {
                clampDateFields(Age_Difference_Calculator.this);
                updateResults();
            } catch(Exception e) {
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence text, int start, int before, int count) {
        }
    };

    /**
     * Caps both day fields at 31 and both month fields at 12, then refreshes the weekday labels;
     * typing 45 as a birth day rewrites the field to 31. Values are only capped, not checked
     * against the month, so 31 in April passes. The "0" prefix lets an empty field parse as 0
     * instead of throwing. A non-numeric entry throws, and the catch then skips both the capping
     * and the weekday update.
     */
    public static void clampDateFields(Age_Difference_Calculator ageDifferenceActivity) {
        try {
            double dt = Double.parseDouble("0" + ageDifferenceActivity.toDay.getText().toString());
            double mt = Double.parseDouble("0" + ageDifferenceActivity.toMonth.getText().toString());
            double yt = Double.parseDouble("0" + ageDifferenceActivity.toYear.getText().toString());

            double db = Double.parseDouble("0" + ageDifferenceActivity.birthDay.getText().toString());
            double mb = Double.parseDouble("0" + ageDifferenceActivity.birthMonth.getText().toString());
            double yb = Double.parseDouble("0" + ageDifferenceActivity.birthYear.getText().toString());
            if(dt > 31){
                ageDifferenceActivity.toDay.setText("31");
            }
            if(mt > 12){
                ageDifferenceActivity.toMonth.setText("12");
            }
            if(db > 31){
                ageDifferenceActivity.birthDay.setText("31");
            }
            if(mb > 12){
                ageDifferenceActivity.birthMonth.setText("12");
            }
            // Weekdays are refreshed here, before updateResults runs, so an "Invalid Date" written
            // later by an age method replaces the weekday.
            ageDifferenceActivity.updateWeekdays();
        } catch(Exception e) {

        }
    }


    /**
     * When all six date fields hold text, it reveals the results layout and recomputes both ages
     * and their difference. It then rewrites the age views as labelled text such as "23 Years" and
     * "9 Months, 25 Days". If an age method returned early, its views may still hold labelled text
     * from an earlier pass. Parsing "0" plus that text throws, and the catch leaves the remaining
     * views untouched.
     */
    public final void updateResults() {
        // DOWN rounding with the pattern "0" truncates toward zero, so 12.9 prints as 12.
        DecimalFormat f = new DecimalFormat("0");
        f.setRoundingMode(RoundingMode.DOWN);
        try {
            // Any empty date field resets the difference to zeros, clears the comparison text and
            // collapses the layout before any age is computed.
            if(birthDay.getText().toString().equals("") || birthMonth.getText().toString().equals("") || birthYear.getText().toString().equals("") || toDay.getText().toString().equals("") || toMonth.getText().toString().equals("") || toYear.getText().toString().equals("")) {
                resultDays.setText("0");
                resultMonths.setText("0");
                resultYears.setText("0");
                biggerAgeText.setText("");
                resultsLayout.getLayoutParams().height = ZERO;
                return;
            } else {
                // Wrapping the content makes the results visible again.
                resultsLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            double dc = Double.parseDouble("0" + currentDay.getText().toString());
            double mc = Double.parseDouble("0" + currentMonth.getText().toString());
            double yc = Double.parseDouble("0" + currentYear.getText().toString());
            double db = Double.parseDouble("0" + birthDay.getText().toString());
            double mb = Double.parseDouble("0" + birthMonth.getText().toString());
            double yb = Double.parseDouble("0" + birthYear.getText().toString());
            // Order matters: updateDifference reads the bare numbers that both age methods have
            // just written. The labelling below must come after it, because it replaces those
            // numbers with text.
            updateFirstPersonAge();
            double dt = Double.parseDouble("0" + toDay.getText().toString());
            double mt = Double.parseDouble("0" + toMonth.getText().toString());
            double yt = Double.parseDouble("0" + toYear.getText().toString());
            updateSecondPersonAge();
            updateDifference();
            // Reads the raw ages back before they are overwritten; the day count comes from the
            // day views, which keep plain numbers, and is folded into the months label.
            double days1 = Double.parseDouble("0" + firstAgeDays.getText().toString());
            double months1 = Double.parseDouble("0" + firstAgeMonths.getText().toString());
            double years1 = Double.parseDouble("0" + firstAgeYears.getText().toString());
            double days2 = Double.parseDouble("0" + secondAgeDays.getText().toString());
            double months2 = Double.parseDouble("0" + secondAgeMonths.getText().toString());
            double years2 = Double.parseDouble("0" + secondAgeYears.getText().toString());
            firstAgeYears.setText(Html.fromHtml(f.format(years1) + " Years"));
            firstAgeMonths.setText(Html.fromHtml(f.format(months1) + " Months, " + f.format(days1) + " Days"));
            secondAgeYears.setText(Html.fromHtml(f.format(years2) + " Years"));
            secondAgeMonths.setText(Html.fromHtml(f.format(months2) + " Months, " + f.format(days2) + " Days"));
            firstNameResult.setText(secondPersonName.getText().toString());
            secondNameResult.setText(firstPersonName.getText().toString());
        } catch(Exception e) {

        }
    }

    /**
     * Converts each age to an approximate day count, using 365 days per year and 30.41666 days per
     * month, and subtracts the two counts. It splits the absolute gap back into years, months and
     * days by successive truncation, and sets the comparison sentence when both names are filled.
     * It needs the age views to hold bare numbers, which is true only between the age methods and
     * the relabelling in updateResults.
     */
    public final void updateDifference() {
        DecimalFormat f = new DecimalFormat("0");
        f.setRoundingMode(RoundingMode.DOWN);
        try {
            double days1 = Double.parseDouble("0" + firstAgeDays.getText().toString());
            double months1 = Double.parseDouble("0" + firstAgeMonths.getText().toString());
            double years1 = Double.parseDouble("0" + firstAgeYears.getText().toString());
            double days2 = Double.parseDouble("0" + secondAgeDays.getText().toString());
            double months2 = Double.parseDouble("0" + secondAgeMonths.getText().toString());
            double years2 = Double.parseDouble("0" + secondAgeYears.getText().toString());
            // Example: 20 years, 0 months and 10 days give 7310, and 5 years gives 1825, a
            // difference of 5485.
            double ts1 = (years1 * 365.0d) + (months1 * 30.41666d) + days1;
            double ts2 = (years2 * 365.0d) + (months2 * 30.41666d) + days2;
            double difference = ts1 - ts2;
            // Differences above -0.1 count as non-negative, so tiny negative values caused by the
            // fractional month length fall into the first branch; the else branch runs the same
            // split on the negated value.
            if(difference > -0.1d) {
                // Continuing the example, 5485 / 365 truncates to 15 years. The year count is read
                // back from the view, and 15 times 365 gives 5475. The remaining 10 days are less
                // than one month, so months is 0, and days is 5485 - 0 - 5475 = 10.
                resultYears.setText(Html.fromHtml(f.format(difference / 365.0d)));
                double advanceDays = Double.parseDouble("0" + resultYears.getText().toString()) * 365.0d;
                resultMonths.setText(Html.fromHtml(f.format((difference - advanceDays) / 30.41666d)));
                double advanceMonths = Double.parseDouble("0" + resultMonths.getText().toString()) * 30.41666d;
                resultDays.setText(Html.fromHtml(f.format((difference - advanceMonths) - advanceDays)));
            } else {
                resultYears.setText(Html.fromHtml(f.format((-difference) / 365.0d)));
                double advanceDays2 = Double.parseDouble("0" + resultYears.getText().toString()) * 365.0d;
                resultMonths.setText(Html.fromHtml(f.format(((-difference) - advanceDays2) / 30.41666d)));
                double advanceMonths2 = Double.parseDouble("0" + resultMonths.getText().toString()) * 30.41666d;
                resultDays.setText(Html.fromHtml(f.format(((-difference) - advanceMonths2) - advanceDays2)));
            }
            // name2 holds the first name field and name1 the second, so when ts1 (the age from the
            // birth fields) is larger, the second name field's text leads the sentence.
            String name2 = firstPersonName.getText().toString();
            String name1 = secondPersonName.getText().toString();
            // With either name empty, it returns before touching biggerAgeText, so the sentence
            // from an earlier pass stays.
            if(firstPersonName.getText().toString().equals("") || secondPersonName.getText().toString().equals("")) {
                return;
            }
            if(ts1 > ts2) {
                biggerAgeText.setText(name1 + " bigger then " + name2);
            } else {
                biggerAgeText.setText(name2 + " bigger then " + name1);
            }
            // Checked after the ordering so that equal totals replace whichever sentence was just
            // set.
            if(ts1 == ts2) {
                biggerAgeText.setText("The age of Same");
            }
        } catch(Exception e) {
        }
    }

    /**
     * Shows the English weekday name of each fully entered date. The numbers are truncated to int,
     * joined as year-month-day and parsed with a default, lenient SimpleDateFormat. An impossible
     * day, such as 31 in a 30-day month, therefore rolls into the following month instead of
     * failing. The "to" label is cleared when its date is incomplete, but the birth label keeps
     * its old text.
     */
    public final void updateWeekdays() {
        try {
            double dt = Double.parseDouble("0" + toDay.getText().toString());
            double mt = Double.parseDouble("0" + toMonth.getText().toString());
            double yt = Double.parseDouble("0" + toYear.getText().toString());
            double db = Double.parseDouble("0" + birthDay.getText().toString());
            double mb = Double.parseDouble("0" + birthMonth.getText().toString());
            double yb = Double.parseDouble("0" + birthYear.getText().toString());
            int ytI = (int) yt;
            int mtI = (int) mt;
            int dtI = (int) dt;
            int ybI = (int) yb;
            int mbI = (int) mb;
            int dbI = (int) db;
            if (!toDay.getText().toString().equals("") && !toMonth.getText().toString().equals("") && !toYear.getText().toString().equals("")) {
                // Resets the colour to blue, since an earlier pass may have turned it red for an
                // invalid date.
                todayDayOfWeek.setTextColor(this.getResources().getColor(R.color.blue_normal));
                String dateValue = String.format("%d-%d-%d", ytI, mtI, dtI);
                Date givenDate = new SimpleDateFormat("yyyy-M-d").parse(dateValue);
                String weekday = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(givenDate);
                todayDayOfWeek.setText(weekday);
            } else {
                todayDayOfWeek.setText("");
            }
            if(!birthDay.getText().toString().equals("") && !birthMonth.getText().toString().equals("") && !birthYear.getText().toString().equals("")){
                birthDayOfWeek.setTextColor(this.getResources().getColor(R.color.blue_normal));
                String dateValue = String.format("%d-%d-%d", ybI, mbI, dbI);
                Date givenDate = new SimpleDateFormat("yyyy-M-d").parse(dateValue);
                String weekday = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(givenDate);
                birthDayOfWeek.setText(weekday);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Counts whole years, months and days from the birth date to the current date and writes them
     * as bare numbers into firstAgeYears, firstAgeMonths and firstAgeDays. It borrows a year when
     * the current month is earlier and 30 days when the current day is earlier. Every path past
     * the validity check writes all three views. fractionText also receives the year count, but
     * updateSecondPersonAge overwrites it when that method runs next.
     */
    public final void updateFirstPersonAge() {
        DecimalFormat f = new DecimalFormat("0");
        f.setRoundingMode(RoundingMode.DOWN);
        try {
            double dc = Double.parseDouble("0" + currentDay.getText().toString());
            double mc = Double.parseDouble("0" + currentMonth.getText().toString());
            double yc = Double.parseDouble("0" + currentYear.getText().toString());
            double db = Double.parseDouble("0" + birthDay.getText().toString());
            double mb = Double.parseDouble("0" + birthMonth.getText().toString());
            double yb = Double.parseDouble("0" + birthYear.getText().toString());
            // When the birth date is later than the current date, the method stops here. Any age
            // values from an earlier run stay in the views.
            if(yc < yb || (yc == yb && (mc < mb || (mc == mb && dc < db)))) {
                birthDayOfWeek.setText("Invalid Date");
                birthDayOfWeek.setTextColor(this.getResources().getColor(R.color.red));
                return;
            }
            // Year count before any borrow; for whole-number years the test equals yc - yb being
            // at least 1, and 0 is shown otherwise.
            if((yc - yb) > 0.999d) {
                firstAgeYears.setText(Html.fromHtml(f.format(yc - yb)));
                fractionText.setText(Html.fromHtml(new DecimalFormat("####.#######").format(yc - yb)));
            } else {
                firstAgeYears.setText("0");
                fractionText.setText(Html.fromHtml(new DecimalFormat("####.#######").format(yc - yb)));
            }
            // Month borrow: a current month earlier than the birth month adds 12 months and takes
            // away one year, so March against May gives 10 months and yc - 1 - yb years.
            double mRem = mc - mb;
            if(mc == mb) {
                firstAgeMonths.setText("0");
            } else if(mc > mb) {
                firstAgeMonths.setText(Html.fromHtml(f.format(mRem)));
            } else {
                firstAgeMonths.setText(Html.fromHtml(f.format((mc + 12.0d) - mb)));
                firstAgeYears.setText(Html.fromHtml(f.format((yc - 1.0d) - yb)));
                fractionText.setText(Html.fromHtml(new DecimalFormat("####.#######").format((yc - 1.0d) - yb)));
            }
            // A current day that is equal or later needs no borrow, so the month and year counts
            // above are final and the method returns.
            double dRem = dc - db;
            if(dc == db) {
                firstAgeDays.setText("0");
                return;
            }
            if(dc > db) {
                firstAgeDays.setText(Html.fromHtml(f.format(dRem)));
                return;
            }
            // A day borrow always takes 30 days, whatever the real month length. Example: current
            // 15/3/2024 and birth 20/5/2000 give 25 days and 9 months, and the year count is
            // rewritten to 23.
            firstAgeDays.setText(Html.fromHtml(f.format((30.0d + dc) - db)));
            // After the day borrow, months are recounted from mc - 1. Example: current 10/7/2024
            // and birth 20/5/2000 give 20 days and 1 month, and the 24 years set earlier stay.
            if((mc - 1.0d) >= mb) {
                firstAgeMonths.setText(Html.fromHtml(f.format((mc - 1.0d) - mb)));
            } else {
                // Same-month case: current 10/5/2024 and birth 20/5/2000 give 20 days and 11
                // months, and the years drop from 24 to 23.
                firstAgeMonths.setText(Html.fromHtml(f.format(((mc - 1.0d) + 12.0d) - mb)));
                if((yc - 1.0d) > yb) {
                    if((yc - yb) > 0.999d) {
                        firstAgeYears.setText(Html.fromHtml(f.format((yc - 1.0d) - yb)));
                        fractionText.setText(Html.fromHtml(f.format((yc - 1.0d) - yb)));
                        return;
                    }
                    firstAgeYears.setText("0");
                    fractionText.setText(Html.fromHtml(new DecimalFormat("####.#######").format((yc - 1.0d) - yb)));
                    return;
                }
                // Reached when the birth year is the same as the current year or the one before
                // it. Example: current 10/1/2024 and birth 20/12/2023 give 0 years, 0 months and
                // 20 days.
                firstAgeYears.setText("0");
                fractionText.setText(Html.fromHtml(new DecimalFormat("####.#######").format((yc - 1.0d) - yb)));
            }
        } catch(Exception e) {
        }
    }

    /**
     * Works like updateFirstPersonAge, using the "to" date in place of the birth date. It writes
     * the secondAge views and marks todayDayOfWeek red when that date is after the current date.
     * Because it runs after the first age method, its year count is the one left in fractionText.
     */
    public final void updateSecondPersonAge() {
        DecimalFormat f = new DecimalFormat("0");
        f.setRoundingMode(RoundingMode.DOWN);
        try {
            double dc = Double.parseDouble("0" + currentDay.getText().toString());
            double mc = Double.parseDouble("0" + currentMonth.getText().toString());
            double yc = Double.parseDouble("0" + currentYear.getText().toString());
            double dt = Double.parseDouble("0" + toDay.getText().toString());
            double mt = Double.parseDouble("0" + toMonth.getText().toString());
            double yt = Double.parseDouble("0" + toYear.getText().toString());
            // A "to" date later than the current date stops the method here, and any second-age
            // values from an earlier pass stay.
            if(yc < yt || (yc == yt && (mc < mt || (mc == mt && dc < dt)))) {
                todayDayOfWeek.setText("Invalid Date");
                todayDayOfWeek.setTextColor(this.getResources().getColor(R.color.red));
                return;
            }
            if((yc - yt) > 0.999d) {
                secondAgeYears.setText(Html.fromHtml(f.format(yc - yt)));
                fractionText.setText(Html.fromHtml(new DecimalFormat("####.#######").format(yc - yt)));
            } else {
                secondAgeYears.setText("0");
                fractionText.setText(Html.fromHtml(new DecimalFormat("####.#######").format(yc - yt)));
            }
            double mRem = mc - mt;
            if(mc == mt) {
                secondAgeMonths.setText("0");
            } else if(mc > mt) {
                secondAgeMonths.setText(Html.fromHtml(f.format(mRem)));
            } else {
                secondAgeMonths.setText(Html.fromHtml(f.format((mc + 12.0d) - mt)));
                secondAgeYears.setText(Html.fromHtml(f.format((yc - 1.0d) - yt)));
                fractionText.setText(Html.fromHtml(new DecimalFormat("####.#######").format((yc - 1.0d) - yt)));
            }
            double dRem = dc - dt;
            if(dc == dt) {
                secondAgeDays.setText("0");
                return;
            }
            if(dc > dt) {
                secondAgeDays.setText(Html.fromHtml(f.format(dRem)));
                return;
            }
            // Uses the same fixed 30-day borrow as the first age, and the month and year recount
            // below follows identical branches.
            secondAgeDays.setText(Html.fromHtml(f.format((30.0d + dc) - dt)));
            if((mc - 1.0d) >= mt) {
                secondAgeMonths.setText(Html.fromHtml(f.format((mc - 1.0d) - mt)));
            } else {
                secondAgeMonths.setText(Html.fromHtml(f.format(((mc - 1.0d) + 12.0d) - mt)));
                if((yc - 1.0d) > yt) {
                    if((yc - yt) > 0.999d) {
                        secondAgeYears.setText(Html.fromHtml(f.format((yc - 1.0d) - yt)));
                        fractionText.setText(Html.fromHtml(new DecimalFormat("####.#######").format((yc - 1.0d) - yt)));
                        return;
                    }
                    secondAgeYears.setText("0");
                    fractionText.setText(Html.fromHtml(new DecimalFormat("####.#######").format((yc - 1.0d) - yt)));
                    return;
                }
                secondAgeYears.setText("0");
                fractionText.setText(Html.fromHtml(new DecimalFormat("####.#######").format((yc - 1.0d) - yt)));
            }
        } catch(Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Binds the views and attaches the shared watcher to both compared dates and both names.
        // It wires the picker, calculate, clear and share controls, fills the current date with
        // today, and starts with the results collapsed.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.age_different_calculator);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        resultsLayout = findViewById(R.id.linear_two_ages);
        toDay = findViewById(R.id.to_day);
        toMonth = findViewById(R.id.to_month);
        toYear = findViewById(R.id.to_year);
        currentDay = findViewById(R.id.c_day);
        currentMonth = findViewById(R.id.c_month);
        currentYear = findViewById(R.id.c_year);
        birthDay = findViewById(R.id.b_day);
        birthMonth = findViewById(R.id.b_month);
        birthYear = findViewById(R.id.b_year);
        // The watcher goes only on the two compared dates and, further down, the names; the
        // current date fields get none.
        toDay.addTextChangedListener(inputWatcher);
        toMonth.addTextChangedListener(inputWatcher);
        toYear.addTextChangedListener(inputWatcher);
        birthDay.addTextChangedListener(inputWatcher);
        birthMonth.addTextChangedListener(inputWatcher);
        birthYear.addTextChangedListener(inputWatcher);
        calculateButton = findViewById(R.id.calculate);
        clearButton = findViewById(R.id.clear);
        resultDays = findViewById(R.id.res_day);
        resultMonths = findViewById(R.id.res_month);
        resultYears = findViewById(R.id.res_year);
        birthDayOfWeek = findViewById(R.id.invalid_date);
        todayDayOfWeek = findViewById(R.id.today_date);
        biggerAgeText = findViewById(R.id.big_age_text);
        fractionText = findViewById(R.id.text1);
        firstPersonName = findViewById(R.id.name1);
        secondPersonName = findViewById(R.id.name2);
        firstPersonName.addTextChangedListener(inputWatcher);
        secondPersonName.addTextChangedListener(inputWatcher);
        firstNameResult = findViewById(R.id.f_name1);
        firstAgeYears = findViewById(R.id.f_year1);
        firstAgeMonths = findViewById(R.id.f_months1);
        firstAgeDays = findViewById(R.id.f_day1);
        secondNameResult = findViewById(R.id.f_name2);
        secondAgeYears = findViewById(R.id.f_year2);
        secondAgeMonths = findViewById(R.id.f_months2);
        secondAgeDays = findViewById(R.id.f_day2);
        // Today's date seeds both pickers. It is read once here, so a picker opened after midnight
        // still starts on the day the screen was created.
        Calendar calendar = Calendar.getInstance();
        int calendarYear = calendar.get(Calendar.YEAR);
        int calendarMonth = calendar.get(Calendar.MONTH);// 0-based: January is 0
        int calendarDay = calendar.get(Calendar.DAY_OF_MONTH);

        ImageView imageTodayDate = findViewById(R.id.today_date_btn);
        imageTodayDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The dialog is built on each click using the listener field's value at that
                // moment; that field is assigned further down in onCreate, before any click is
                // handled.
                Dialog dpg = new DatePickerDialog(Age_Difference_Calculator.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, todayDateListener, calendarYear, calendarMonth, calendarDay);
                dpg.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dpg.show();
            }
        });

        ImageView insertDate = findViewById(R.id.b_date);
        insertDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Dialog dpg = new DatePickerDialog(Age_Difference_Calculator.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, birthDateListener, calendarYear, calendarMonth, calendarDay);
                dpg.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dpg.show();
            }
        });

        birthDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are 0-based, so adding 1 gives the 1 to 12 range that the
                // fields and clampDateFields expect. Each of the three setText calls fires the
                // watcher, so the refresh runs three times, the first two with a mix of old and
                // new date parts.
                monthOfYear = monthOfYear + 1;
                String strDay = "" + dayOfMonth;
                String strMonth = "" + monthOfYear;
                String strYear = "" + year;
                birthDay.setText(strDay);
                birthMonth.setText(strMonth);
                birthYear.setText(strYear);
            }

        };

        todayDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // Same conversion as the birth listener, filling the "to" fields instead.
                monthOfYear = monthOfYear + 1;
                String strDay = "" + dayOfMonth;
                String strMonth = "" + monthOfYear;
                String strYear = "" + year;
                toDay.setText(strDay);
                toMonth.setText(strMonth);
                toYear.setText(strYear);
            }
        };
        // "dd" and "MM" give zero-padded text such as "05", which still parses to 5 after the "0"
        // prefix.
        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd", Locale.getDefault());
        String todayDay = simpleDateFormatDay.format(new Date());
        SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MM", Locale.getDefault());
        String todayMonth = simpleDateFormatMonth.format(new Date());
        SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("yyyy", Locale.getDefault());
        String todayYear = simpleDateFormatYear.format(new Date());
        // These setText calls fire no refresh, because the current fields carry no watcher.
        currentDay.setText(todayDay);
        currentMonth.setText(todayMonth);
        currentYear.setText(todayYear);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Recomputes, although the watcher already does so on each edit, then hides the
                // keyboard; the catch also covers a null focused view.
                updateResults();
                try {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), 0);
                } catch(Exception e) {
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each cleared date field fires the watcher, whose first pass with an empty field
                // zeroes the difference and collapses the layout; the age views are left as they
                // were.
                toDay.setText("");
                toMonth.setText("");
                toYear.setText("");
                birthDay.setText("");
                birthMonth.setText("");
                birthYear.setText("");
                resultDays.setText("0");
                resultMonths.setText("0");
                resultDays.setText("0");
                firstPersonName.setText("");
                secondPersonName.setText("");
                biggerAgeText.setText("");
                resultsLayout.getLayoutParams().height = ZERO;
                try {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), 0);
                } catch(Exception ex) {
                }
            }
        });

        LinearLayout shareButton = findViewById(R.id.share_result);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Refreshes before reading the views, then refuses to share until all six date
                // fields are filled.
                updateResults();
                try {
                    if(birthDay.getText().toString().equals("") || birthMonth.getText().toString().equals("") || birthYear.getText().toString().equals("") || toDay.getText().toString().equals("") || toMonth.getText().toString().equals("") || toYear.getText().toString().equals("")) {
                        Toast.makeText(Age_Difference_Calculator.this, "Attention : Calculation first!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The text pairs firstPersonName with the "to" date and secondPersonName with
                    // the birth date. It then lists the gap, both labelled ages, the comparison
                    // sentence and a store page address built from getPackageName().
                    String shareBody = "First Person Name & Birthday\n" + firstPersonName.getText().toString() + "\n"
                            + toDay.getText().toString() + " - " + toMonth.getText().toString() + " - " + toYear.getText().toString()
                            + "\nSecond Person Name & Birthday\n" + secondPersonName.getText().toString() + "\n"
                            + birthDay.getText().toString()
                            + " - " + birthMonth.getText().toString() + " - " + birthYear.getText().toString()
                            + "\nResults\nDifference of Age\n"
                            + resultYears.getText().toString() + " years, " + resultMonths.getText().toString() + " months, "
                            + resultDays.getText().toString() + " days.\n" + firstNameResult.getText().toString() + " Age :\n"
                            + firstAgeYears.getText().toString() + "\n" + firstAgeMonths.getText().toString() + "\n"
                            + secondNameResult.getText().toString() + " Age :\n"
                            + secondAgeYears.getText().toString() + "\n" + secondAgeMonths.getText().toString()
                            + "\n" + biggerAgeText.getText().toString() + "\n\n"
                            + "For more details download Age Calculator \nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    // Plain ACTION_SEND with no chooser; if no app can handle it, the thrown
                    // exception is swallowed.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    shareIntent.setType("text/plain");
                    startActivity(shareIntent);
                } catch(Exception ex) {
                }
            }
        });
        // Results start collapsed until all six date fields hold text.
        resultsLayout.getLayoutParams().height = ZERO;
        // Shows the up arrow, which onOptionsItemSelected treats as closing this screen.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item finishes the activity, returning to whatever screen is below it on
        // the back stack.
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
