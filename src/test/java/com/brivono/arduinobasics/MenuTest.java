/*
 * Tests the main menu: each button's target screen, and language buttons that restart the menu in
 * Arabic or English. It also covers the exit flow through FullAd, a thanks dialog tied to a stored
 * opening count, and the About screen. Started screens are not run; their intents are read from
 * the shadow's queue of started activities, one per click.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

public class MenuTest extends AppTestCase {

    /**
     * The language test changes the default locale; setting it back keeps later tests in English,
     * whatever order they run in.
     */
    @After
    public void restoreLocale() {
        Locale.setDefault(Locale.ENGLISH);
    }

    private static MenuActivity startMenu() {
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    /**
     * Returns the intent the click started, or null if it started none; each call takes one entry
     * off the queue.
     */
    private static Intent click(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        MenuActivity menu = startMenu();
        // Each click is checked at once, so the next click reads its own intent.
        assertEquals(MainActivity.class.getName(), click(menu, R.id.Bmenu).getComponent().getClassName());
        assertEquals(ExampleActivity.class.getName(), click(menu, R.id.Bexample1).getComponent().getClassName());
        assertEquals(RobotProject.class.getName(), click(menu, R.id.BrobotPro).getComponent().getClassName());
        assertEquals(About.class.getName(), click(menu, R.id.Babout).getComponent().getClassName());
        assertEquals(CommunityHomeActivity.class.getName(),
                click(menu, R.id.Bcommunity).getComponent().getClassName());
    }

    @Test
    public void languageButtonsRecreateTheMenuInTheirLanguage() {
        Intent restart = click(startMenu(), R.id.Barabic);
        assertEquals("اللغة العربية", ShadowToast.getTextOfLatestToast());
        // Masking leaves other flags on the intent free; CLEAR_TOP must be set so the old menu is
        // dropped rather than stacked.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The restart intent is replayed as a new menu, and its first button's label shows that
        // the new language took effect.
        MenuActivity arabic = Robolectric.buildActivity(MenuActivity.class, restart).setup().get();
        assertEquals("مواضيع الأردوينو", ((Button) arabic.findViewById(R.id.Bmenu)).getText().toString());

        restart = click(arabic, R.id.Beniglish);
        assertEquals("English Language", ShadowToast.getTextOfLatestToast());
        MenuActivity english = Robolectric.buildActivity(MenuActivity.class, restart).setup().get();
        assertEquals("Arduino Topics", ((Button) english.findViewById(R.id.Bmenu)).getText().toString());
    }

    @Test
    public void exitAsksInFullAdAndYesClosesTheMenu() {
        MenuActivity menu = startMenu();
        // Both the exit button and the back key lead to the FullAd confirmation, not straight out.
        assertEquals(FullAd.class.getName(), click(menu, R.id.Bexit).getComponent().getClassName());
        menu.onBackPressed();
        Intent ask = shadowOf(menu).getNextStartedActivity();
        assertEquals(FullAd.class.getName(), ask.getComponent().getClassName());

        // FullAd is built twice from the same intent, so each answer is checked on its own
        // instance; "no" closes only FullAd and leaves the menu open.
        FullAd no = Robolectric.buildActivity(FullAd.class, ask).setup().get();
        no.findViewById(R.id.BnoBackToApp).performClick();
        assertTrue(no.isFinishing());
        assertFalse(menu.isFinishing());

        FullAd yes = Robolectric.buildActivity(FullAd.class, ask).setup().get();
        yes.findViewById(R.id.ByesExit).performClick();
        assertTrue(yes.isFinishing());
        // "Yes" finishes FullAd and also the menu that asked.
        assertTrue(menu.isFinishing());
    }

    /**
     * Writes "Mcount" into the preferences file named after app_name; commit writes synchronously,
     * so the next menu built sees the value.
     */
    private static void storeMenuCount(int count) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)
                .edit().putInt("Mcount", count).commit();
    }

    @Test
    public void thanksDialogShowsOnTheTenthMenuOnlyAndOpensAbout() {
        // With 8 stored, this opening is the ninth and shows nothing; the next one is the tenth
        // and shows the dialog.
        storeMenuCount(8);
        startMenu();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        MenuActivity tenth = startMenu();
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(thanks.isShowing());
        assertEquals(tenth.getString(R.string.thanksUsing), shadowOf(thanks).getMessage().toString());
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's handling is posted to the main looper, so the looper is idled
        // before checking for the About intent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(About.class.getName(),
                shadowOf(tenth).getNextStartedActivity().getComponent().getClassName());

        ShadowAlertDialog.reset();
        // An eleventh opening shows no dialog, so the dialog belongs to the tenth opening only,
        // not to every count from ten up.
        startMenu();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aboutShowsItsTextAndBackClosesIt() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        TextView text = about.findViewById(R.id.aboutText);
        assertEquals(about.getString(R.string.about_text), text.getText().toString());
        about.findViewById(R.id.Bwback).performClick();
        assertTrue(about.isFinishing());
    }
}
