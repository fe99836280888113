/*
 * Shows one WebView, built in code with JavaScript on, as the whole screen, and loads the intent's
 * address into it.
 */
package garvidor.companyapp.training.Base_Partion;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import garvidor.companyapp.training.Component.BaseActivity;

/**
 * The support chat: a web page of the url given as url_chat.
 */
public class WebActivitySelectFile extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient, links followed in the page open inside this view instead of
        // in a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url_chat"));
    }
}
