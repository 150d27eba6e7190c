/*
 * Shows a web page in a full-screen WebView with a banner ad, a progress bar, a back button and a
 * share button. The page address arrives as the "url_go1" string extra, and JavaScript and
 * built-in zoom are switched on. Both the on-screen back button and the system back key step back
 * through the WebView's own history first, and close the activity only when there is no earlier
 * page.
 */
package com.brivono.arduinobasics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GoView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.go_view);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        final WebView wview = (WebView) findViewById(R.id.goView);
        Button Bback = (Button) findViewById(R.id.Bwback);
        Button BwShare = (Button) findViewById(R.id.BwShare);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progBar);

        wview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Shows the bar again when a later load reports under 100 after an earlier load
                // hid it. For example, 30 makes it visible at 30%, and 100 fills it and then hides
                // it.
                if (progress < 100 && progressBar.getVisibility() == ProgressBar.GONE) {
                    progressBar.setVisibility(ProgressBar.VISIBLE);
                }
                progressBar.setProgress(progress);
                if (progress == 100) {
                    progressBar.setVisibility(ProgressBar.GONE);
                }
            }
        });

        // Every screen that opens GoView sets this key.
        String url = getIntent().getExtras().getString("url_go1");

        wview.getSettings().setJavaScriptEnabled(true);
        wview.loadUrl(url);
        // Installs viewClient for page events; the chrome client above handles only progress.
        wview.setWebViewClient(new viewClient());
        wview.getSettings().setBuiltInZoomControls(true);

        Bback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wview.canGoBack()) {
                    wview.goBack();
                } else {
                    finish();
                }
            }
        });
        BwShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Shares the page currently shown, not the starting URL. Prefixing "" turns a null
                // URL into the text "null" instead of passing null.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "" + wview.getUrl());
                // The chooser, titled by the share_chooser_method string, lists the apps that
                // accept plain text.
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_chooser_method)));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // onCreate keeps the WebView only in a local, so it is looked up again here. The logic
        // mirrors the Bback handler.
        WebView wview = (WebView) findViewById(R.id.goView);
        if (wview.canGoBack()) {
            wview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
