package com.brivono.arduinobasics;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every link followed in GoView inside its own WebView, so that back steps through them.
 */
public class viewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
