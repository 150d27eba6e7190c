/*
 * Finds the launcher activity as the platform does, from the manifest through the package manager,
 * starts it, and prints the labels of every Button on its screen. It then checks several things:
 * the launcher is MenuActivity, the screen has eight buttons, and the ad view is present. It also
 * checks that the application's global tracker has advertising-ID collection turned on.
 */
package com.brivono.arduinobasics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does: the launcher entry of its manifest, found through the package
 * manager, under the manifest's Application class. It prints the labels of the first screen's
 * buttons; the README's start command runs it.
 */
public class LaunchTest extends AppTestCase {

    @Test
    public void launcherStartsTheMenu() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no MAIN/LAUNCHER activity, which the next
        // assertion reports by message.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        // asSubclass throws if the named class is not an Activity, so the test fails before trying
        // to build it.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity first = Robolectric.buildActivity(launcher, launch).setup().get();

        List<String> labels = new ArrayList<String>();
        collectButtonLabels(first.getWindow().getDecorView(), labels);
        // Printing comes before the assertions, so the labels appear in the output even when the
        // class or count is wrong.
        System.out.println("First screen (" + launcher.getSimpleName() + "): " + labels);

        assertEquals(MenuActivity.class, launcher);
        assertEquals(8, labels.size());
        assertTrue(first.findViewById(R.id.adView) instanceof AdView);
        AnalyticsT application = (AnalyticsT) first.getApplication();
        // A new tracker starts with collection off, so true shows that the app turned it on.
        assertTrue(application.getTracker(AnalyticsT.TrackerName.GLOBAL_TRACKER)
                .isAdvertisingIdCollectionEnabled());
    }

    /**
     * A Button is a leaf here; any other ViewGroup is searched child by child, so labels come out
     * in layout order.
     */
    private static void collectButtonLabels(View view, List<String> labels) {
        if (view instanceof Button) {
            labels.add(((Button) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectButtonLabels(group.getChildAt(i), labels);
            }
        }
    }
}
