/*
 * Computes the age between a birth date and a chosen "today" date typed into six day/month/year
 * fields, and shows it as years, months and days, time to the next birthday, running totals down
 * to seconds, and the weekdays of both dates and of the birthday in the current year and the six
 * after it. Every edit to any input goes through one shared text watcher, which first caps
 * out-of-range fields and fills the weekday views, then recomputes the age. Date pickers, the
 * startup fill and the clear button all change the inputs with setText, so they drive the same
 * watcher path. Sharing and several calculations read their numbers back from the displayed text
 * views, so that text also serves as the computed state.
 */
package calculation.world.agecalculator;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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

public class Age_Calculator extends AppCompatActivity
{
    /**
     * calculateAges reads these three views back as numbers to build the totals, and the share
     * text copies them, so their text must stay plain digits.
     */
    public TextView resultDays, resultMonths, resultYears;
    /**
     * Every parser reads these as "0" + text, so an empty field counts as 0. Months are 1-based,
     * from 1 to 12.
     */
    public EditText toDay, toMonth, toYear, birthDay, birthMonth, birthYear;
    /**
     * calculateAges and the clear button switch its height between WRAP_CONTENT and 0 to show or
     * hide the result block.
     */
    public LinearLayout twoAgesLayout;
    public TextView calculateButton, clearButton, personName;
    public TextView totalYears, totalMonths, totalDays, totalWeeks, totalHours, totalMinutes, totalSeconds;
    /**
     * Each view here receives the weekday of the birthday, in order from the current year through
     * six years later.
     */
    public TextView upYear2, upMonth2, upWeek2, upDay2, upHour2, upMinute2, upSecond2;
    /**
     * Each view here receives the matching "day Mon year" label for the weekday in the paired view
     * above.
     */
    public TextView upYear1, upMonth1, upWeek1, upDay1, upHour1, upMinute1, upSecond1;
    public TextView nextMonths, nextDays;
    /**
     * invalidDate shows either the birth weekday in blue or "Invalid Date" in red, and the share
     * button checks that exact text.
     */
    public TextView invalidDate, todayDate, preciseYears;
    /**
     * Passed as the flags argument to hideSoftInputFromWindow.
     */
    public static final int ZERO = 0;
    /**
     * Both listeners are assigned late in onCreate, after the image click handlers are built. The
     * handlers read the fields only when clicked, so they get the assigned listener.
     */
    public DatePickerDialog.OnDateSetListener todayDateListener;
    public DatePickerDialog.OnDateSetListener birthDateListener;
    /**
     * One watcher instance is attached to all six input fields.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @SuppressLint("SetTextI18n")
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // The weekday pass runs before the age pass, so a reversed date pair ends with
                // calculateAges overwriting the birth weekday in invalidDate with "Invalid Date".
                // Capping calls setText, which re-enters this watcher once. The second pass finds
                // the value in range, so the recursion stops there.
                clampDateFields(Age_Calculator.this);
                calculateAges();
            }
            catch (Exception e)
            {}
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    };

    /**
     * Static and given the activity. It caps only the upper bound of day at 31 and month at 12 for
     * both dates. Years and low values such as 0 pass unchanged. Any parse failure skips
     * showWeekdays.
     */
    public static void clampDateFields(Age_Calculator ageCalculatorActivity) {
        try {
            // The "0" prefix turns "" into "0" and "7" into "07". Non-numeric text throws, and the
            // catch below absorbs it.
            double days = Double.parseDouble("0" + ageCalculatorActivity.toDay.getText().toString());
            double months = Double.parseDouble("0" + ageCalculatorActivity.toMonth.getText().toString());
            final double years = Double.parseDouble("0" + ageCalculatorActivity.toYear.getText().toString());
            final double b_days = Double.parseDouble("0" + ageCalculatorActivity.birthDay.getText().toString());
            final double b_months = Double.parseDouble("0" + ageCalculatorActivity.birthMonth.getText().toString());
            final double b_years = Double.parseDouble("0" + ageCalculatorActivity.birthYear.getText().toString());
            if (days>31){ageCalculatorActivity.toDay.setText("31");}
            if (months>12){ageCalculatorActivity.toMonth.setText("12");}
            if (b_days>31){ageCalculatorActivity.birthDay.setText("31");}
            if (b_months>12){ageCalculatorActivity.birthMonth.setText("12");}
            ageCalculatorActivity.showWeekdays();
		} catch (Exception ignored) {}

    }

    /**
     * Does nothing but reset when any of the six fields is empty. Otherwise it validates the order
     * of the dates, derives age parts with month and day borrowing, and finally computes totals
     * from whatever the result views hold. Any exception silently leaves the views partly updated.
     */
    @SuppressLint("SetTextI18n")
    public final void calculateAges() {
        try {
            
        
        // Rounding DOWN makes this format truncate, so 12.9 shows as "12" and 1040.65 as "1040".
        DecimalFormat longLong = new DecimalFormat("0");
        longLong.setRoundingMode(RoundingMode.DOWN);
        if (!birthDay.getText().toString().equals("") &&
                !birthMonth.getText().toString().equals("") &&
                !birthYear.getText().toString().equals("") &&
                !toDay.getText().toString().equals("") &&
                !toMonth.getText().toString().equals("") &&
                !toYear.getText().toString().equals("")) {
            twoAgesLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                double days, months, years, b_days, b_months, b_years;
                days = Double.parseDouble("0" + toDay.getText().toString());
                months = Double.parseDouble("0" + toMonth.getText().toString());
                years = Double.parseDouble("0" + toYear.getText().toString());
                b_days = Double.parseDouble("0" + birthDay.getText().toString());
                b_months = Double.parseDouble("0" + birthMonth.getText().toString());
                b_years = Double.parseDouble("0" + birthYear.getText().toString());
                // Dates compare year first, then month, then day. For example, today 1-1-2020 with
                // birth 2-1-2020 ties on year and month, then fails on the day. In that case the
                // previous result texts are left as they were.
                if (years < b_years || (years == b_years && (months < b_months || (months == b_months && days < b_days)))) {
                    invalidDate.setText("Invalid Date");
                    invalidDate.setTextColor(getResources().getColor(R.color.red));
                } else {
                    // For whole-number input, the 0.999 threshold separates a difference of at
                    // least one year from zero.
                    double normal_years = years - b_years;
                    if (years - b_years>0.999) {
                        resultYears.setText(Html.fromHtml(longLong.format(normal_years)));
                        preciseYears.setText(Html.fromHtml(new DecimalFormat("####.#######").format(normal_years)));
                    } else {
                        resultYears.setText("0");
                        preciseYears.setText(Html.fromHtml(new DecimalFormat("####.#######").format(normal_years)));
                    }
                    double normal_months = months - b_months;
                    if (months == b_months) {
                        resultMonths.setText("0");
                    } else if (months > b_months) {
                        resultMonths.setText(Html.fromHtml(longLong.format(normal_months)));
                    } else if (months < b_months) {
                        resultMonths.setText(Html.fromHtml(longLong.format(months + 12 - b_months)));
                        double new_years = years - 1 - b_years;
                        resultYears.setText(Html.fromHtml(longLong.format(new_years)));
                        preciseYears.setText(Html.fromHtml(new DecimalFormat("####.#######").format(new_years)));
                    }
                    double normal_days = days - b_days;
                    if (days == b_days) {
                        resultDays.setText("0");
                    } else if (days > b_days) {
                        resultDays.setText(Html.fromHtml(longLong.format(normal_days)));
                    } else if (days < b_days) {
                        // borrow a month when the birth day is later in the month
                        resultDays.setText(Html.fromHtml(longLong.format(days + 30 - b_days)));
                        // Once a month is taken for the days, the months are recomputed from
                        // months - 1. If that falls below the birth month, another 12 are borrowed
                        // and the year drops too.
                        double new_months_total = months - 1;
                        double new_months = months - 1 - b_months;
                        if (new_months_total >= b_months) {
                            resultMonths.setText(Html.fromHtml(longLong.format(new_months)));
                        } else {
                            // Example: today 2020-03-05 and birth 2000-03-20. The day borrow gives
                            // 15 days, and 2 < 3 gives 3 - 1 - 3 + 12 = 11 months. The year check
                            // below then gives 2020 - 1 - 2000 = 19 years, so the age is 19y 11m
                            // 15d.
                            resultMonths.setText(Html.fromHtml(longLong.format(new_months + 12)));

                            double new_years_total = years - 1;
                            double new_years = years - 1 - b_years;
                            // When the borrowed year lands on the birth year, as with today
                            // 2001-01-05 and birth 2000-01-20, the age shows 0 years with 11
                            // months and 15 days.
                            if (new_years_total > b_years) {
                                if (years - b_years>0.999) {
                                    resultYears.setText(Html.fromHtml(longLong.format(new_years)));
                                    preciseYears.setText(Html.fromHtml(new DecimalFormat("####.#######").format(new_years)));
                                } else {
                                    resultYears.setText("0");
                                    preciseYears.setText(Html.fromHtml(new DecimalFormat("####.#######").format(new_years)));
                                }
                            } else {
                                resultYears.setText("0");
                                preciseYears.setText(Html.fromHtml(new DecimalFormat("####.#######").format(new_years)));
                            }

                        }
                    }

                    // A same-year date pair always shows 0 full years.
                    if (years == b_years) {
                        resultYears.setText("0");
                    }
                    // Months until the next birthday wrap through 12 when the birth month is not
                    // later. An equal month gives 12 here, which the check further down replaces
                    // when the birth day is still to come.
                    if (b_months > months) {
                        // Example: birth month 10 and today month 3 give 7 months to go.
                        nextMonths.setText(Html.fromHtml(longLong.format(b_months - months)));
                    } else {
                        nextMonths.setText(Html.fromHtml(longLong.format(b_months + 12 - months)));
                    }

                    if (b_days == days) {
                        nextDays.setText("0");
                    } else if (b_days > days) {
                        nextDays.setText(Html.fromHtml(longLong.format(b_days - days)));

                    } else {
                        // When the birth day has passed this month, the day gap wraps with
                        // 30.416666 and is truncated. For example, birth day 10 and today 25 give
                        // 10 + 30.416666 - 25 = 15.42, shown as 15. The month count then starts
                        // from the month before the birth month.
                        nextDays.setText(Html.fromHtml(longLong.format(b_days + 30.416666 - days)));
                        double new_months_total = b_months - 1;
                        if (new_months_total >= months) {
                            // Example: birth month 10 and today month 3 give 9 - 3 = 6 months
                            // after the day wrap.
                            nextMonths.setText(Html.fromHtml(longLong.format(new_months_total - months)));
                        } else {
                            nextMonths.setText(Html.fromHtml(longLong.format(new_months_total + 12 - months)));
                        }
                    }

                    // When the months match and the birth day is still to come, the birthday is in
                    // this month. Later birth days keep the 11-month borrow above.
                    if (months == b_months && b_days > days) {
                        nextMonths.setText("0");
                    }
                    if (days == b_days) {
                        nextDays.setText("0");
                    }
                    // Totals use the texts just written, so they reflect every override above
                    // rather than the raw differences.
                    double y = Double.parseDouble("0" + resultYears.getText().toString());
                    double m = Double.parseDouble("0" + resultMonths.getText().toString());
                    double d = Double.parseDouble("0" + resultDays.getText().toString());
                    totalYears.setText(Html.fromHtml(longLong.format(y)));
                    totalMonths.setText(Html.fromHtml(longLong.format(m + (y * 12))));
                    // Months count as 30.41666 days and years as 365. For 19y 11m 15d this gives
                    // 334.58 + 6935 + 15 = 7284.58 days, shown as 7284, and 7284.58 / 7 = 1040.65
                    // weeks, shown as 1040.
                    double totalTotalDays = (m * 30.41666) + (y * 365) + d;
                    totalDays.setText(Html.fromHtml(longLong.format(totalTotalDays)));
                    totalWeeks.setText(Html.fromHtml(longLong.format(totalTotalDays / 7)));
                    totalHours.setText(Html.fromHtml(longLong.format(totalTotalDays * 24)));
                    totalMinutes.setText(Html.fromHtml(longLong.format(totalTotalDays * 24 * 60)));
                    totalSeconds.setText(Html.fromHtml(longLong.format(totalTotalDays * 24 * 60 * 60)));
                }
            }
            else {
                // Only these five views and the layout are reset. The total and weekday views keep
                // their last values.
                resultDays.setText("0");
                resultMonths.setText("0");
                resultYears.setText("0");
                nextMonths.setText("0");
                nextDays.setText("0");
                twoAgesLayout.getLayoutParams().height = 0;
            }
        }catch (Exception e)
        {}
    }

    /**
     * Casts the parsed fields to int, which drops any fraction. It formats and re-parses each date
     * through "yyyy-M-d" to get an English weekday name. SimpleDateFormat is lenient by default,
     * so 31-2 rolls into March instead of failing. Any exception stops the remaining updates
     * silently.
     */
    @SuppressLint("SetTextI18n")
    public final void showWeekdays() {
        try {
        double days, months, years, b_days, b_months, b_years;
        days = Double.parseDouble("0" + toDay.getText().toString());
        months = Double.parseDouble("0" + toMonth.getText().toString());
        years = Double.parseDouble("0" + toYear.getText().toString());
        b_days = Double.parseDouble("0" + birthDay.getText().toString());
        b_months = Double.parseDouble("0" + birthMonth.getText().toString());
        b_years = Double.parseDouble("0" + birthYear.getText().toString());
        int year = (int) years;
        int month = (int) months;
        int day = (int) days;
        int year2 = (int) b_years;
        int month2 = (int) b_months;
        int day2 = (int) b_days;
        // The today weekday is shown only when all three today fields are filled. Otherwise it is
        // blanked.
        if (!toDay.getText().toString().equals("") &&
                !toMonth.getText().toString().equals("") &&
                !toYear.getText().toString().equals("")) {
                String new_date = String.format("%d-%d-%d",year,month,day);
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat sdfJustDOB = new SimpleDateFormat("yyyy-M-d");
                Date date = sdfJustDOB.parse(new_date);
                SimpleDateFormat intToDate = new SimpleDateFormat("EEEE",Locale.ENGLISH);
                String toDate = intToDate.format(date);
                todayDate.setText(toDate);
        }
        else {
            todayDate.setText("");
        }
        if (!birthDay.getText().toString().equals("") &&
                !birthMonth.getText().toString().equals("") &&
                !birthYear.getText().toString().equals("")){
            // Setting blue here restores the colour after an earlier "Invalid Date"; calculateAges
            // runs next and turns it red again if the order is still reversed.
            invalidDate.setTextColor(getResources().getColor(R.color.blue_normal));
            String new_date_2 = String.format("%d-%d-%d",year2,month2,day2);
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdfJustDOB2 = new SimpleDateFormat("yyyy-M-d");
            Date date2 = sdfJustDOB2.parse(new_date_2);
            SimpleDateFormat intToDate2 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            String toDate2 = intToDate2.format(date2);
            invalidDate.setText(toDate2);
            // birthdays of the current year and the following six years
            String new_date_3 = String.format("%d-%d-%d",year,month2,day2);
            SimpleDateFormat sdfJustDOB3 = new SimpleDateFormat("yyyy-M-d");
            Date date3 = sdfJustDOB3.parse(new_date_3);
            SimpleDateFormat intToMonth3 = new SimpleDateFormat("MMM", Locale.ENGLISH);
            String toMonth3 = intToMonth3.format(date3);
            SimpleDateFormat intToDate3 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            String toDate3 = intToDate3.format(date3);
            upYear2.setText(toDate3);
            // The label is built from the typed day and the loop year, while the month name comes
            // from the parsed date. For example, birth 20-10 and year 2020 give "20 Oct 2020".
            upYear1.setText(day2 + " " + toMonth3 + " " + year);
            String new_date_4 = String.format("%d-%d-%d",year + 1,month2,day2);
            SimpleDateFormat sdfJustDOB4 = new SimpleDateFormat("yyyy-M-d");
            Date date4 = sdfJustDOB4.parse(new_date_4);
            SimpleDateFormat intToMonth4 = new SimpleDateFormat("MMM", Locale.ENGLISH);
            String toMonth4 = intToMonth4.format(date4);
            SimpleDateFormat intToDate4 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            String toDate4 = intToDate4.format(date4);
            upMonth2.setText(toDate4);
            upMonth1.setText(day2 + " " + toMonth4 + " " + (year+1));
            String new_date_5 = String.format("%d-%d-%d",year + 2,month2,day2);
            SimpleDateFormat sdfJustDOB5 = new SimpleDateFormat("yyyy-M-d");
            Date date5 = sdfJustDOB5.parse(new_date_5);
            SimpleDateFormat intToMonth5 = new SimpleDateFormat("MMM", Locale.ENGLISH);
            String toMonth5 = intToMonth5.format(date5);
            SimpleDateFormat intToDate5 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            String toDate5 = intToDate5.format(date5);
            upWeek2.setText(toDate5);
            upWeek1.setText(day2 + " " + toMonth5 + " " + (year+2));
            String new_date_6 = String.format("%d-%d-%d",year + 3,month2,day2);
            SimpleDateFormat sdfJustDOB6 = new SimpleDateFormat("yyyy-M-d");
            Date date6 = sdfJustDOB6.parse(new_date_6);
            SimpleDateFormat intToMonth6 = new SimpleDateFormat("MMM", Locale.ENGLISH);
            String toMonth6 = intToMonth6.format(date6);
            SimpleDateFormat intToDate6 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            String toDate6 = intToDate6.format(date6);
            upDay2.setText(toDate6);
            upDay1.setText(day2 + " " + toMonth6 + " " + (year+3));
            String new_date_7 = String.format("%d-%d-%d",year + 4,month2,day2);
            SimpleDateFormat sdfJustDOB7 = new SimpleDateFormat("yyyy-M-d");
            Date date7 = sdfJustDOB7.parse(new_date_7);
            SimpleDateFormat intToMonth7 = new SimpleDateFormat("MMM", Locale.ENGLISH);
            String toMonth7 = intToMonth7.format(date7);
            SimpleDateFormat intToDate7 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            String toDate7 = intToDate7.format(date7);
            upHour2.setText(toDate7);
            upHour1.setText(day2 + " " + toMonth7 + " " + (year+4));
            String new_date_8 = String.format("%d-%d-%d",year + 5,month2,day2);
            SimpleDateFormat sdfJustDOB8 = new SimpleDateFormat("yyyy-M-d");
            Date date8 = sdfJustDOB8.parse(new_date_8);
            SimpleDateFormat intToMonth8 = new SimpleDateFormat("MMM", Locale.ENGLISH);
            String toMonth8 = intToMonth8.format(date8);
            SimpleDateFormat intToDate8 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            String toDate8 = intToDate8.format(date8);
            upMinute2.setText(toDate8);
            upMinute1.setText(day2 + " " + toMonth8 + " " + (year+5));
            String new_date_9 = String.format("%d-%d-%d",year + 6,month2,day2);
            SimpleDateFormat sdfJustDOB9 = new SimpleDateFormat("yyyy-M-d");
            Date date9 = sdfJustDOB9.parse(new_date_9);
            SimpleDateFormat intToMonth9 = new SimpleDateFormat("MMM", Locale.ENGLISH);
            String toMonth9 = intToMonth9.format(date9);
            SimpleDateFormat intToDate9 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            String toDate9 = intToDate9.format(date9);
            upSecond2.setText(toDate9);
            upSecond1.setText(day2 + " " + toMonth9 + " " + (year+6));
        }
    }catch (Exception e)
    {}
    }

    @SuppressLint({"CutPasteId", "SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.age_calculator);
        // Keeps the keyboard hidden when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        twoAgesLayout=findViewById(R.id.linear_two_ages);
        personName=findViewById(R.id.name1);
        toDay=findViewById(R.id.to_day);
        toMonth=findViewById(R.id.to_month);
        toYear=findViewById(R.id.to_year);
        birthDay=findViewById(R.id.b_day);
        birthMonth=findViewById(R.id.b_month);
        birthYear=findViewById(R.id.b_year);
        // Watchers are attached before the result views are looked up below. This works because no
        // field text changes until the today fields are filled further down. Setting text earlier
        // would hit null views inside the swallowed try.
        toDay.addTextChangedListener(textWatcher);
        toMonth.addTextChangedListener(textWatcher);
        toYear.addTextChangedListener(textWatcher);
        birthDay.addTextChangedListener(textWatcher);
        birthMonth.addTextChangedListener(textWatcher);
        birthYear.addTextChangedListener(textWatcher);
        calculateButton=findViewById(R.id.calculate);
        clearButton = findViewById(R.id.clear);
        resultDays =findViewById(R.id.res_day);
        resultMonths =findViewById(R.id.res_month);
        resultYears =findViewById(R.id.res_year);
        invalidDate=findViewById(R.id.invalid_date);
        todayDate=findViewById(R.id.today_date);
        nextDays=findViewById(R.id.next_day);
        nextMonths=findViewById(R.id.next_month);
        totalYears=findViewById(R.id.t_year2);
        totalMonths=findViewById(R.id.t_month2);
        totalWeeks=findViewById(R.id.t_week2);
        totalDays=findViewById(R.id.t_day2);
        totalHours=findViewById(R.id.t_hour2);
        totalMinutes=findViewById(R.id.t_mint2);
        totalSeconds=findViewById(R.id.t_second2);
        upYear2=findViewById(R.id.up_year2);
        upMonth2=findViewById(R.id.up_month2);
        upWeek2=findViewById(R.id.up_week2);
        upDay2=findViewById(R.id.up_day2);
        upHour2=findViewById(R.id.up_hour2);
        upMinute2=findViewById(R.id.up_mint2);
        upSecond2=findViewById(R.id.up_second2);
        upYear1=findViewById(R.id.up_year1);
        upMonth1=findViewById(R.id.up_month1);
        upWeek1=findViewById(R.id.up_week1);
        upDay1=findViewById(R.id.up_day1);
        upHour1=findViewById(R.id.up_hour1);
        upMinute1=findViewById(R.id.up_mint1);
        upSecond1=findViewById(R.id.up_second1);
        preciseYears=findViewById(R.id.text1);
        Calendar mCurrentDate = Calendar.getInstance();
        int year = mCurrentDate.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, as DatePickerDialog expects. Both dialogs always open on the
        // date from when the screen was created, not on the typed fields.
        int month = mCurrentDate.get(Calendar.MONTH);
        int day = mCurrentDate.get(Calendar.DAY_OF_MONTH);
        ImageView imageView1 = findViewById(R.id.today_date_btn);
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time. By then it has been assigned further
                // down in this method.
                Dialog dialog = new DatePickerDialog(Age_Calculator.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, todayDateListener, year, month, day);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });
        ImageView imageView2 = findViewById(R.id.b_date);
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new DatePickerDialog(Age_Calculator.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, birthDateListener, year, month, day);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });
        birthDateListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                String bDay = "" + dayOfMonth;
                // The picker gives a 0-based month, so 1 is added for the field. Each of the three
                // setText calls fires the watcher, so the intermediate passes may briefly see a
                // mix of the old and new dates.
                String bMonth = "" + (monthOfYear + 1);
                String bYear = "" + year;
                birthDay.setText(bDay);
                birthMonth.setText(bMonth);
                birthYear.setText(bYear);
            }
        };

        todayDateListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String tDay = "" + dayOfMonth;
                String tMonth = "" + (monthOfYear + 1);
                String tYear = "" + year;
                toDay.setText(tDay);
                toMonth.setText(tMonth);
                toYear.setText(tYear);
            }
        };

        // Fills today's fields with the current date, zero-padded by "dd" and "MM". The
        // "0"-prefixed parsing reads "05" as 5. These setText calls trigger the first calculation.
        String thatDay = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date());
        String thatMonth = new SimpleDateFormat("MM", Locale.getDefault()).format(new Date());
        String thatYear = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
        toDay.setText(thatDay);
        toMonth.setText(thatMonth);
        toYear.setText(thatYear);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recomputes, then hides the keyboard. getCurrentFocus can be null, and the catch
                // absorbs that case.
                calculateAges();
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), ZERO);
                } catch (Exception ig) {
                }
            }
        });
        // for share button
        LinearLayout share_button = findViewById(R.id.share_result);
        share_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recalculates first, so the texts copied into the message match the current
                // inputs. A reversed date pair is detected only through the "Invalid Date" text.
                calculateAges();
                try {
                    if (!birthDay.getText().toString().equals("") &&
                            !birthMonth.getText().toString().equals("") &&
                            !birthYear.getText().toString().equals("") &&
                            !toDay.getText().toString().equals("") &&
                            !toMonth.getText().toString().equals("") &&
                            !toYear.getText().toString().equals("") &&
                            !invalidDate.getText().toString().equals("Invalid Date")) {
                        String share_result = "Age Calculation"
                                + "\n" + personName.getText().toString()
                                + "\nToday Date" + " \n" + toDay.getText().toString() + " - " + toMonth.getText().toString() + " - " + toYear.getText().toString()
                                + "\nDate of Birth" + "\n" + birthDay.getText().toString() + " - " + birthMonth.getText().toString() + " - " + birthYear.getText().toString()
                                + "\nResults" + "\nYour Current Age" + "\n" +
                                resultYears.getText().toString() + " years, " + resultMonths.getText().toString() + " months, " + resultDays.getText().toString() + " days."
                                + "\nYour Next Birthday After" + "\n" + nextMonths.getText().toString() + " months, " + nextDays.getText().toString() + " days." +
                                "\n\nFor more details download Age Calculator "
                                +"\nhttps://play.google.com/store/apps/details?id="+getPackageName()+"\n\n";
                        // Sends the summary as plain text through ACTION_SEND, for any app that
                        // accepts it.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, share_result);
                        intent.setType("text/plain");
                        startActivity(intent);
                    } else {
                        // Shown when a field is empty or the dates are in the wrong order.
                        Toast.makeText(Age_Calculator.this, "Attention : Calculation first!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }
        });

        clearButton.setOnClickListener((view) -> {
            // Each setText here re-runs the watcher. Once all six fields are empty, calculateAges
            // takes its incomplete-input branch and resets the results too.
            toDay.setText("");
            toMonth.setText("");
            toYear.setText("");
            birthDay.setText("");
            birthMonth.setText("");
            birthYear.setText("");
            resultDays.setText("0");
            resultMonths.setText("0");
            resultDays.setText("0");
            nextMonths.setText("0");
            nextDays.setText("0");
            twoAgesLayout.getLayoutParams().height = 0;
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), ZERO);
            } catch (Exception ig) {}
        });

    // Turns on the action bar's up arrow. It is handled in onOptionsItemSelected.
    if (getSupportActionBar() != null) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
    }

    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this screen. Other items fall through to the default handling.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
