/*
 * Hosts a settings screen. The activity sets up its layout and toolbar, and a framework
 * PreferenceFragment placed in the content container builds its preferences from an XML resource.
 */
package com.exam.study.tipsfame.activity;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.MenuItem;

import com.exam.study.tipsfame.R;

import app.drawer.DrawerActivity;

public class SettingsActivity extends DrawerActivity {

    //region onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
    //endregion

    //region onOptionsItemSelected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow only finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region Private Method
    private void initViews() {
        // Set content view
        setContentView(R.layout.activity_settings);

        // create and add the preference settings fragment
        getFragmentManager().beginTransaction().replace(R.id.content, new SettingsFragment()).commit();

        // setup toolbar
        setupToolbar(true);
        setToolbarTitle(getString(R.string.settings));
        enableHomeUp();
    }
    //endregion

    //region Sub-Class
    public static class SettingsFragment extends PreferenceFragment {
        /**
         * A public static nested class, so the framework can recreate the fragment through its
         * no-argument constructor.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Inflates the preferences declared in settings_preference. By default,
            // PreferenceFragment stores their values in the app's default shared preferences.
            addPreferencesFromResource(R.xml.settings_preference);
        }
    }
    //endregion
}
