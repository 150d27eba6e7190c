/*
 * Checks GoView, the in-app browser opened with a page URL in the "url_go1" extra. It must load
 * that page and show or hide its progress bar from the page's progress. It must also keep followed
 * links inside the WebView, let back walk the history before closing, and share the current page.
 * Nothing is really loaded, so the WebView's callbacks and history are driven by hand through
 * Robolectric's shadow.
 */
package com.brivono.arduinobasics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class GoViewTest extends AppTestCase {
    private static final String PAGE = "https://docs.arduino.cc/built-in-examples/basics/Blink/";
    private static final String LINK = "https://docs.arduino.cc/language-reference/";

    /**
     * Starts GoView as other screens do: an intent carrying the URL under "url_go1", then the full
     * create, start and resume lifecycle.
     */
    private static GoView open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoView.class).putExtra("url_go1", url);
        return Robolectric.buildActivity(GoView.class, intent).setup().get();
    }

    @Test
    public void loadsItsPageAndShowsProgressUntilDone() {
        GoView screen = open(PAGE);
        WebView web = screen.findViewById(R.id.goView);
        ProgressBar bar = screen.findViewById(R.id.progBar);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());

        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // 40 is short of done, so the bar shows with that value; 100 hides it; a later 10, as when
        // a new page starts, shows it again with the new value.
        chrome.onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        chrome.onProgressChanged(web, 10);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(10, bar.getProgress());
    }

    @Test
    public void followedLinksStayInsideAndBackStepsThroughThemBeforeClosing() {
        GoView screen = open(PAGE);
        WebView web = screen.findViewById(R.id.goView);
        ShadowWebView shadow = shadowOf(web);
        // True means the WebView took the link itself instead of handing it to another app, and
        // the shadow records it as the last loaded URL.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, LINK));
        assertEquals(LINK, shadow.getLastLoadedUrl());

        // The shadow has no real history, so two entries are pushed to make exactly one back step
        // possible.
        shadow.pushEntryToHistory(PAGE);
        shadow.pushEntryToHistory(LINK);
        screen.findViewById(R.id.Bwback).performClick();
        // The first press goes back one page instead of closing; once no history is left, the
        // second press finishes the screen.
        assertFalse(screen.isFinishing());
        assertFalse(web.canGoBack());
        screen.findViewById(R.id.Bwback).performClick();
        assertTrue(screen.isFinishing());

        // A fresh screen with the same two entries tests the system back key on its own.
        GoView other = open(PAGE);
        WebView otherWeb = other.findViewById(R.id.goView);
        shadowOf(otherWeb).pushEntryToHistory(PAGE);
        shadowOf(otherWeb).pushEntryToHistory(LINK);
        other.onBackPressed();
        assertFalse(other.isFinishing());
        assertFalse(otherWeb.canGoBack());
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void shareSendsTheCurrentPageThroughAChooser() {
        GoView screen = open(PAGE);
        WebView web = screen.findViewById(R.id.goView);
        // A link is followed first, so the test shows that the shared URL is the current page, not
        // the one the screen opened with.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, LINK);
        screen.findViewById(R.id.BwShare).performClick();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and its text must be the
        // followed link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
