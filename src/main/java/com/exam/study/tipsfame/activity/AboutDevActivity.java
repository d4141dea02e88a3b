/*
 * Screen showing the activity_about_dev layout under a toolbar titled with the about string, with
 * the home-up button enabled.
 */
package com.exam.study.tipsfame.activity;

import android.os.Bundle;

import com.exam.study.tipsfame.R;

import app.drawer.DrawerActivity;

public class AboutDevActivity extends DrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_dev);
        setupToolbar(true);
        setToolbarTitle(getString(R.string.about));
        enableHomeUp();
    }
}
