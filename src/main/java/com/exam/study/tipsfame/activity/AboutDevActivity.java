package com.exam.study.tipsfame.activity;

import android.os.Bundle;
import android.view.MenuItem;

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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
