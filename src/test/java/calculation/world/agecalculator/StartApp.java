/*
 * Finds the app's launcher activities through the package manager, then opens each one and prints
 * its title followed by a depth-first walk of its content views. LaunchTest calls
 * launcherActivities too, so its order and contents are asserted there.
 */
package calculation.world.agecalculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start in its host here, Robolectric (run by the README's start command; its name keeps
 * it out of the plain test run): opens each activity that the manifest lists as a launcher and
 * prints what its screen shows, each view that has an id with its text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The activities that the package manager finds for the manifest's launcher entries. */
    public static List<Class<? extends Activity>> launcherActivities() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Limits the MAIN/LAUNCHER query to this package so that only the app's own entries come
        // back.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<Class<? extends Activity>> activities = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            // activityInfo.name is the fully qualified class name. forName throws if the class
            // isn't on the classpath, and asSubclass throws ClassCastException if it isn't an
            // Activity.
            activities.add(Class.forName(info.activityInfo.name).asSubclass(Activity.class));
        }
        return activities;
    }

    @Test
    public void start() throws Exception {
        for (Class<? extends Activity> activityClass : launcherActivities()) {
            Activity activity = Robolectric.buildActivity(activityClass).setup().get();
            System.out.println("== " + activity.getTitle() + " (" + activityClass.getSimpleName() + ")");
            // Starts at the content frame, so the printout covers the inflated layout but not the
            // window decor.
            print(activity.findViewById(android.R.id.content));
        }
    }

    private static void print(View view) {
        // Views without an id are skipped, and so is the content frame itself, but their children
        // are still visited below.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            String text = view instanceof TextView ? ": " + ((TextView) view).getText() : "";
            // getResourceEntryName turns the numeric id into its resource name, such as res_year.
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
