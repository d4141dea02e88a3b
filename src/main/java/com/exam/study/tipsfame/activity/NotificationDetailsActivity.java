/*
 * Shows one notification's title and message, taken from the launching intent's extras, with a
 * button that opens its link when a link was supplied. onCreate reads the extras before it builds
 * the views, so bindContent has values to display. The back key and the toolbar's up arrow both go
 * through exitScreen, which decides whether a new main screen must be started before this one
 * closes.
 */
package com.exam.study.tipsfame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.exam.study.tipsfame.R;

import app.drawer.DrawerActivity;
import utility.AdsHelper;

public class NotificationDetailsActivity extends DrawerActivity {

    // Context, System
    private Activity activity;
    private Context appContext;

    // Widgets
    private TextView titleView, messageView;
    private Button readButton;

    // Variables
    private String title, message, url;
    /**
     * Set from the "from_push" extra and false when that extra is absent, as when the list screen
     * opens details. When true, leaving this screen restarts the task at MainActivity.
     */
    private boolean fromPush = false;

    //region onBackPressed
    @Override
    public void onBackPressed() {
        exitScreen();
    }
    //endregion

    //region onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        appContext = getApplicationContext();

        readIntentExtras();
        initViews();
        bindContent();
        setupReadButton();
    }
    //endregion

    //region onOptionsItemSelected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            exitScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region Private Method

    private void exitScreen() {
        // NEW_TASK with CLEAR_TASK removes every screen in the current task and makes MainActivity
        // its root before this screen finishes.
        if (fromPush) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Must run after initViews has looked up the widgets. A null or empty url leaves the read
     * button disabled, so the click handler below only runs with a non-empty link.
     */
    private void bindContent() {
        titleView.setText(title);
        messageView.setText(message);

        // Enable/Disable read button based on URL available or not
        readButton.setEnabled(url != null && !url.isEmpty());

        // load and show ads
        AdsHelper.getInstance(appContext).showBannerAd(findViewById(R.id.adsView));
    }

    private void setupReadButton() {
        // on read button click, open associate url in browser
        readButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW on the parsed link lets the system pick an app that handles it, such
                // as a browser for an http address.
                Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(web);
            }
        });
    }

    private void readIntentExtras() {
        // A missing string extra comes back as null, and a missing from_push comes back as false.
        Bundle bd = getIntent().getExtras();
        title = bd.getString("title");
        message = bd.getString("message");
        url = bd.getString("url");
        fromPush = bd.getBoolean("from_push", false);
    }

    private void initViews() {
        // Set content view
        setContentView(R.layout.activity_notification_details);

        // Init widgets
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        readButton = findViewById(R.id.btn_read);

        // setup toolbar
        setupToolbar(true);
        setToolbarTitle(getString(R.string.notifications));
        enableHomeUp();
    }
    //endregion
}
