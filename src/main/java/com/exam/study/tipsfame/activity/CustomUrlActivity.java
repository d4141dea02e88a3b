/*
 * Both extras are read from the launching intent on every create, so each recreation loads the
 * page again from the url extra and sets the title again.
 */
package com.exam.study.tipsfame.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.exam.study.tipsfame.R;

import app.drawer.DrawerActivity;

/**
 * Shows the page at the "url" extra, titled with the "title" extra.
 */
public class CustomUrlActivity extends DrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_url);
        ((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra("url"));
        setupToolbar(true);
        setToolbarTitle(getIntent().getStringExtra("title"));
        enableHomeUp();
    }
}
