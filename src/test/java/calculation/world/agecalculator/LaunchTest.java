/*
 * Opens each activity that the package manager reports as a launcher entry. For each one it checks
 * that every public View field was bound, that today's date fills the screen's date fields, and
 * that the results layout starts collapsed.
 */
package calculation.world.agecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void eachLauncherEntryOpensItsScreenWithTodayFilledAndResultsHidden() throws Exception {
        List<Class<? extends Activity>> launchers = StartApp.launcherActivities();
        // Both which launcher entries exist and their order are fixed.
        assertEquals(Arrays.asList(Age_Calculator.class, Age_Difference_Calculator.class), launchers);
        for (Class<? extends Activity> launcher : launchers) {
            Activity activity = Robolectric.buildActivity(launcher).setup().get();
            // getFields sees only public fields, inherited ones included; a null View field fails
            // with that field's name as the message.
            for (Field field : launcher.getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(field.getName(), field.get(activity));
                }
            }
            // The age screen puts today in its to_* fields, the difference screen in its c_*
            // fields.
            int[] dayMonthYear = launcher == Age_Calculator.class
                    ? new int[] {R.id.to_day, R.id.to_month, R.id.to_year}
                    : new int[] {R.id.c_day, R.id.c_month, R.id.c_year};
            // dd and MM are zero-padded, so on the 5th, for example, the screen must show 05.
            String[] expected = new SimpleDateFormat("dd MM yyyy").format(new Date()).split(" ");
            for (int i = 0; i < 3; i++) {
                assertEquals(expected[i], ((TextView) activity.findViewById(dayMonthYear[i])).getText().toString());
            }
            // Both layouts use the same linear_two_ages id; a height of 0 means hidden until there
            // is a result.
            assertEquals(0, activity.findViewById(R.id.linear_two_ages).getLayoutParams().height);
        }
    }
}
