/*
 * Activity with a toolbar, a navigation drawer and loading and no-data panels, all looked up by id
 * from a layout that must already be set. onCreate only caches this activity and the application
 * context. setupToolbar must run before setupNavigationDrawer, because the drawer toggle is built
 * from the toolbar field. The show and hide helpers only take effect after initLoadingViews.
 * Drawer taps open in-app screens, external pages or an exit dialog, whose answer returns through
 * onDialogResult.
 */
package app.drawer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.exam.study.tipsfame.R;
import com.exam.study.tipsfame.activity.AboutDevActivity;
import com.exam.study.tipsfame.activity.CustomUrlActivity;
import com.exam.study.tipsfame.activity.FavoriteListActivity;
import com.exam.study.tipsfame.activity.SettingsActivity;
import com.google.android.material.navigation.NavigationView;

import utils.ActivityUtils;
import utils.AlertDialogFragment;
import utils.AppUtils;

public class DrawerActivity extends AppCompatActivity implements  NavigationView.OnNavigationItemSelectedListener, AlertDialogFragment.OnDialogResultListener{

    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private NavigationView navigationView;
    private Context appContext;
    private Activity activity;
    /**
     * Both stay null until initLoadingViews runs, and every show or hide helper checks for null,
     * so calling those helpers earlier does nothing.
     */
    private LinearLayout loadingView, noDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        appContext = getApplicationContext();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows the up arrow, whose taps arrive in onOptionsItemSelected as android.R.id.home and
     * finish the activity; does nothing while there is no support action bar.
     */
    public void enableHomeUp() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow that enableHomeUp shows closes the screen
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public NavigationView getNavigationView() {
        return navigationView;
    }

    /**
     * The three panel helpers give three states: showLoadingView shows loading and hides no-data,
     * showNoData does the reverse, and this one hides both.
     */
    public void hideLoadingViews() {
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);

        if (noDataView != null)
            noDataView.setVisibility(View.GONE);
    }

    /**
     * The toggle takes the toolbar field, which is null until setupToolbar runs; syncState then
     * draws the drawer indicator to match the drawer's current open state.
     */
    public void setupNavigationDrawer() {

        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
                drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        // Registering the toggle as the drawer listener lets its indicator follow drawer slides
        // and open and close events.
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.navigationView);

        // Keep the menu icons' own colors instead of tinting them
        navigationView.setItemIconTintList(null);
        // Item taps from now on reach onNavigationItemSelected below.
        getNavigationView().setNavigationItemSelectedListener(this);
    }

    public void initLoadingViews() {
        loadingView = findViewById(R.id.loadingView);
        noDataView = findViewById(R.id.noDataView);
    }

    /**
     * Installs the layout's toolbar as the support action bar, so the action bar is non-null right
     * after setSupportActionBar; enableHome only makes the home button clickable, while
     * enableHomeUp shows the arrow.
     */
    public void setupToolbar(boolean enableHome) {
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(enableHome);
    }

    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void showNoData() {
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);

        if (noDataView != null)
            noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The first chain opens in-app screens through ActivityUtils, passing true only for the
        // favorites list. The second chain handles social links, sharing, rating, more apps, the
        // privacy page and exit.
        int id = menuItem.getItemId();
        if (id == R.id.action_fav) {
            ActivityUtils.getInstance().openActivity(activity, FavoriteListActivity.class, true);
        } else if (id == R.id.action_settings) {
            ActivityUtils.getInstance().openActivity(activity, SettingsActivity.class, false);
        } else if (id == R.id.action_about_dev) {
            ActivityUtils.getInstance().openActivity(activity, AboutDevActivity.class, false);
        }

        if (id == R.id.action_youtube) {
            AppUtils.openYoutube(activity);
        } else if (id == R.id.action_facebook) {
            AppUtils.openFacebook(activity);
        } else if (id == R.id.action_twitter) {
            AppUtils.openTwitter(activity);
        } else if (id == R.id.action_instagram) {
            AppUtils.openInstagram(activity);
        } else if (id == R.id.action_share) {
            AppUtils.shareApp(activity);
        } else if (id == R.id.action_rate_app) {
            AppUtils.rateApp(activity);
        } else if (id == R.id.action_more_app) {
            AppUtils.moreApps(activity);
        } else if (id == R.id.privacy_policy) {
            // The page title and the URL both come from string resources and are handed to
            // CustomUrlActivity.
            ActivityUtils.getInstance().openWebPage(activity, CustomUrlActivity.class,
                    getResources().getString(R.string.privacy),
                    getResources().getString(R.string.privacy_url), false);
        } else if (id == R.id.action_exit) {

            FragmentManager manager = getSupportFragmentManager();
            // The last argument, "exit", is the tag that onDialogResult receives as from and must
            // match before it acts.
            AlertDialogFragment dialog = AlertDialogFragment.newInstance(getString(R.string.exit),
                    getString(R.string.close_prompt),
                    getString(R.string.yes),
                    getString(R.string.no), "exit");
            dialog.show(manager, "dialog_fragment");
        }
        // Runs after every tap, including ids that match no branch, so the drawer always closes;
        // returning true marks the tapped item as selected.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        return true;
    }

    public void showLoadingView() {

        if (loadingView != null)
            loadingView.setVisibility(View.VISIBLE);

        if (noDataView != null)
            noDataView.setVisibility(View.GONE);
    }

    @Override
    public void onDialogResult(Boolean rta, String from) {
        // rta is unboxed here, so it must not be null; finishAffinity closes this activity and the
        // ones below it in the same task.
        if (rta && from.equals("exit")) {
            activity.finishAffinity();
        }
    }
}
