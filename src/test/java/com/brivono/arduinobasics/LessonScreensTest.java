/*
 * Runs one shared scenario over the three lesson screens, each a set of buttons that open GoView
 * pages plus progress boxes kept in the app's preferences. checkScreen ticks the even-indexed
 * boxes and re-creates the screen to see that only those come back ticked. It then flips every
 * box, so the odd ones end ticked, and checks the stored values. A separate test checks that the
 * robot screen's intro dialog appears only on the first opening.
 */
package com.brivono.arduinobasics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The topic, example and robot-project screens: their pages, progress boxes and back button. */
public class LessonScreensTest extends AppTestCase {

    /**
     * Each button starts GoView with its own URL (and the loading toast, where one is given); each
     * box keeps its own key across a re-created screen, ticking shows "Done" and unticking stores
     * false; Bwback finishes the screen.
     */
    private static void checkScreen(Class<? extends Activity> screen, int[] buttons, int[] urls,
            boolean loadingToast, int[] boxes, String[] keys) {
        // The later checks expect the odd-indexed boxes unticked on a new screen, so the scenario
        // relies on starting with no stored ticks.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // buttons and urls are parallel arrays: urls[i] is the string resource the i-th button
        // must pass as "url_go1".
        for (int i = 0; i < buttons.length; i++) {
            ShadowToast.reset();
            activity.findViewById(buttons[i]).performClick();
            Intent go = shadowOf(activity).getNextStartedActivity();
            assertEquals(GoView.class.getName(), go.getComponent().getClassName());
            assertEquals(activity.getString(urls[i]), go.getStringExtra("url_go1"));
            // With loadingToast false, no toast at all is expected, which is why the toast record
            // is reset before each click.
            assertEquals(loadingToast ? activity.getString(R.string.loading_t) : null,
                    ShadowToast.getTextOfLatestToast());
        }

        // Ticks indices 0, 2, 4 and 6 only; with seven boxes, four are ticked and three are left
        // alone.
        for (int i = 0; i < boxes.length; i += 2) {
            ShadowToast.reset();
            ((CheckBox) activity.findViewById(boxes[i])).setChecked(true);
            assertEquals(activity.getString(R.string.Done), ShadowToast.getTextOfLatestToast());
        }
        // A new instance can only learn the ticks from preferences, so this proves each one was
        // saved under its own key; keys[i] labels any failure.
        Activity again = Robolectric.buildActivity(screen).setup().get();
        for (int i = 0; i < boxes.length; i++) {
            assertEquals(keys[i], i % 2 == 0, ((CheckBox) again.findViewById(boxes[i])).isChecked());
        }
        for (int i = 0; i < boxes.length; i++) {
            ShadowToast.reset();
            ((CheckBox) again.findViewById(boxes[i])).setChecked(i % 2 == 1);
            assertEquals(i % 2 == 1 ? activity.getString(R.string.Done) : null,
                    ShadowToast.getTextOfLatestToast());
        }
        SharedPreferences prefs = activity.getSharedPreferences(
                activity.getString(R.string.app_name), Context.MODE_PRIVATE);
        for (int i = 0; i < boxes.length; i++) {
            // The default of true makes a missing key fail for the even boxes, so unticking must
            // store false rather than leave the key out.
            assertEquals(keys[i], i % 2 == 1, prefs.getBoolean(keys[i], true));
        }

        again.findViewById(R.id.Bwback).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void topicsScreen() {
        checkScreen(MainActivity.class,
                new int[] {R.id.BwhatArd, R.id.Bmake, R.id.Btybes, R.id.Bstart, R.id.Belectro,
                        R.id.Bsensors, R.id.Bsimulation},
                new int[] {R.string.what_is_url, R.string.what_can_make_url, R.string.tybes_url,
                        R.string.get_start_url, R.string.elect_url, R.string.sensors_url,
                        R.string.simulation_url},
                true,
                new int[] {R.id.checkBox11, R.id.checkBox12, R.id.checkBox13, R.id.checkBox14,
                        R.id.checkBox15, R.id.checkBox16, R.id.checkBox17},
                new String[] {"cb11", "cb12", "cb13", "cb14", "cb15", "cb16", "cb17"});
    }

    @Test
    public void examplesScreen() {
        checkScreen(ExampleActivity.class,
                new int[] {R.id.BBlink, R.id.Bfade, R.id.Bserial, R.id.Banalog, R.id.Blcd,
                        R.id.Bservo, R.id.Bldr},
                new int[] {R.string.blink_urll, R.string.fade_url, R.string.serial_url,
                        R.string.analog_url, R.string.lcd_url, R.string.servo_url, R.string.ldr_url},
                true,
                new int[] {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4,
                        R.id.checkBox5, R.id.checkBox6, R.id.checkBox7},
                new String[] {"cb1", "cb2", "cb3", "cb4", "cb5", "cb6", "cb7"});
    }

    @Test
    public void robotProjectsScreen() {
        // Here the buttons open pages without the loading toast, and there are six boxes.
        checkScreen(RobotProject.class,
                new int[] {R.id.RobotMC, R.id.RobotRA, R.id.RobotRTst, R.id.RobotBluetooth,
                        R.id.RobotMeter, R.id.RobotOAR},
                new int[] {R.string.URLRobotMC, R.string.URLRobotRA, R.string.URLRobotRTst,
                        R.string.URLRobotBluetooth, R.string.URLRobotMeter, R.string.URLRobotOAR},
                false,
                new int[] {R.id.checkBox21, R.id.checkBox22, R.id.checkBox23, R.id.checkBox24,
                        R.id.checkBox25, R.id.checkBox26},
                new String[] {"cb21", "cb22", "cb23", "cb24", "cb25", "cb26"});
    }

    @Test
    public void robotIntroDialogShowsOnTheFirstOpeningOnly() {
        RobotProject first = Robolectric.buildActivity(RobotProject.class).setup().get();
        AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(intro.isShowing());
        // The intro dialog's title is the robot description string.
        assertEquals(first.getString(R.string.RobotDescr), shadowOf(intro).getTitle().toString());

        // The reset keeps the first opening's dialog from satisfying the null check. The second
        // opening, in the same test, must show none.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(RobotProject.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
