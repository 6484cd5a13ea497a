/*
 * Walks the app as the launcher would. It resolves the package's launcher activity, builds it,
 * then builds each activity it starts in turn until none is started. Along the way it prints the
 * chain of screen names and the titles listed by Main2Activity. It asserts nothing and fails only
 * if a screen throws during setup.
 */
package com.norvibex.chandresh.blacknote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plays the phone's launcher: starts the launcher activity, then each activity the app starts. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        // resolveActivity picks the MAIN/LAUNCHER activity, and its class name drives the first
        // build.
        ResolveInfo launcher = application.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(application, launcher.activityInfo.name);
        StringBuilder screens = new StringBuilder();
        // The walk ends when getNextStartedActivity returns null; Main2Activity starts nothing in
        // onCreate, so the walk stops there.
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // The separator is skipped only before the first name.
            screens.append(screens.length() == 0 ? "" : " -> ").append(activity.getClass().getSimpleName());
            if (activity instanceof Main2Activity) {
                ListView notes = (ListView) activity.findViewById(R.id.noteList);
                for (int i = 0; i < notes.getAdapter().getCount(); i++) {
                    System.out.println("Note: " + notes.getAdapter().getItem(i));
                }
            }
            // Only the first queued intent is followed, and any others stay in the queue.
            intent = shadowOf(application).getNextStartedActivity();
        }
        System.out.println("Screens: " + screens);
    }
}
