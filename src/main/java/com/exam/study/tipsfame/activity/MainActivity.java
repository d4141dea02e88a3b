/*
 * Home screen that sets up the toolbar, the navigation drawer and a banner in adsView, and
 * inflates menu_main. Its search and notification items open SearchActivity and
 * NotificationListActivity through ActivityUtils.
 */
package com.exam.study.tipsfame.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.exam.study.tipsfame.R;

import app.drawer.DrawerActivity;
import utility.AdsHelper;
import utils.ActivityUtils;

/**
 * The main screen: toolbar, navigation drawer, banner, and a menu that opens search and the
 * notification list.
 */
public class MainActivity extends DrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupToolbar(true);
        setupNavigationDrawer();
        AdsHelper.getInstance(getApplicationContext()).showBannerAd(findViewById(R.id.adsView));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            ActivityUtils.getInstance().openActivity(this, SearchActivity.class, false);
            return true;
        } else if (item.getItemId() == R.id.action_notifications) {
            ActivityUtils.getInstance().openActivity(this, NotificationListActivity.class, false);
            return true;
        }
        // Items other than these two are left to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }
}
