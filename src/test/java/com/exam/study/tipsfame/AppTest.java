/*
 * Drives the app's screens in Robolectric and checks where each action leads. started reads the
 * next started activity as a short class name, or as its data URI when the intent has no
 * component. list settles the main looper and lays out a RecyclerView so its view holders exist.
 * search opens the search screen and submits a query through the toolbar's search view, and
 * firstDetails chains these to open details for the first result.
 */
package com.exam.study.tipsfame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.exam.study.tipsfame.activity.AboutDevActivity;
import com.exam.study.tipsfame.activity.CustomUrlActivity;
import com.exam.study.tipsfame.activity.DetailsActivity;
import com.exam.study.tipsfame.activity.FavoriteListActivity;
import com.exam.study.tipsfame.activity.MainActivity;
import com.exam.study.tipsfame.activity.SearchActivity;
import com.exam.study.tipsfame.activity.SettingsActivity;
import com.exam.study.tipsfame.activity.SplashActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import utility.AdsHelper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns and returns null when none remain,
        // in which case next.getComponent would throw.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An explicit intent yields a name such as .activity.MainActivity and an ACTION_VIEW
        // intent yields its URL. The share chooser has neither a component nor data, so it yields
        // null.
        return next.getComponent() != null ? next.getComponent().getShortClassName() : next.getDataString();
    }

    private static RecyclerView list(Activity activity, int id) {
        // Runs pending main-looper work first so the list reflects it before layout.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(id);
        // A RecyclerView creates view holders only during layout; without this,
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static SearchActivity search(String query) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Toolbar toolbar = search.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, true);
        return search;
    }

    private static DetailsActivity firstDetails() {
        SearchActivity search = search("Y TIPS");
        list(search, R.id.rvContent).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click only records an intent. Building DetailsActivity from that intent is what
        // actually runs the details screen.
        return Robolectric.buildActivity(DetailsActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
    }

    @Test
    public void splashOpensMainAfter1500ms() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1400 ms must not be enough. The extra 100 ms reaches 1500, when the splash is expected
        // to start main and finish.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(".activity.MainActivity", started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void drawerItemsOpenWhatTheyNameAndCloseTheDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // ids and expected are paired by index.
        int[] ids = {R.id.action_settings, R.id.action_about_dev, R.id.privacy_policy, R.id.action_youtube,
                R.id.action_rate_app, R.id.action_share, R.id.action_fav};
        // The share entry expects null because the chooser intent has neither a component nor
        // data.
        String[] expected = {".activity.SettingsActivity", ".activity.AboutDevActivity",
                ".activity.CustomUrlActivity", main.getString(R.string.youtube_url),
                "https://play.google.com/store/apps/details?id=com.exam.study.tipsfame", null,
                ".activity.FavoriteListActivity"};
        for (int i = 0; i < ids.length; i++) {
            // Opened without animation so each pass starts from an open drawer.
            drawer.openDrawer(GravityCompat.START, false);
            main.onNavigationItemSelected(main.getNavigationView().getMenu().findItem(ids[i]));
            // Advances the clock a second so delayed work from the selection, such as the drawer's
            // closing slide, can run.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            drawer.computeScroll(); // ends the closing slide, as a drawn frame would
            ShadowLooper.idleMainLooper();
            assertEquals(expected[i], started(main));
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        // Only favourites replaces the main screen
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitAsksAndYesClosesTheApp() {
        // Runs once answering no and once yes, each on a fresh MainActivity, so the first run's
        // state cannot affect the second.
        for (boolean yes : new boolean[]{false, true}) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.onNavigationItemSelected(main.getNavigationView().getMenu().findItem(R.id.action_exit));
            ShadowLooper.idleMainLooper();
            ((AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            // Only the positive answer is expected to finish the activity.
            assertEquals(yes, main.isFinishing());
        }
    }

    @Test
    public void searchMatchesTitlesIgnoringCaseAndOpensDetails() {
        // A query with no match shows the empty view.
        assertEquals(View.VISIBLE, search("nothing like this").findViewById(R.id.noDataView).getVisibility());

        SearchActivity search = search("Y TIPS");
        assertEquals(View.GONE, search.findViewById(R.id.noDataView).getVisibility());
        RecyclerView results = list(search, R.id.rvContent);
        // Y TIPS matches two titles when case is ignored. The one at position 1 is Exam Day Tips,
        // whose lowercase form contains y tips.
        assertEquals(2, results.getAdapter().getItemCount());
        results.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(search).getNextStartedActivity();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, next).setup().get();
        assertEquals("Exam Day Tips", ((TextView) details.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void favouriteToggleFillsAndEmptiesTheFavouriteList() {
        DetailsActivity details = firstDetails();
        CheckBox favorite = details.findViewById(R.id.favorite);
        // One click marks the first result as a favourite.
        favorite.performClick();

        ActivityController<FavoriteListActivity> favorites = Robolectric.buildActivity(FavoriteListActivity.class).setup();
        RecyclerView saved = list(favorites.get(), R.id.rvContent);
        assertEquals(1, saved.getAdapter().getItemCount());
        saved.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(".activity.DetailsActivity", started(favorites.get()));

        favorite.performClick();
        // The test expects the favourites list to reload on resume, after the second click has
        // removed the favourite.
        favorites.pause().resume();
        assertEquals(0, saved.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, favorites.get().findViewById(R.id.noDataView).getVisibility());
    }

    @Test
    public void phenomenaTextViewTakesTheBoldFontForBoldStyle() {
        DetailsActivity details = firstDetails();
        TextView title = details.findViewById(R.id.title);
        TextView text = details.findViewById(R.id.message);
        // A bold title is expected to use the Bold asset, and the plain body text the Regular one.
        assertEquals("fonts/Phenomena-Bold.otf",
                shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        assertEquals("fonts/Phenomena-Regular.otf",
                shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void bannerIsRequestedAndAdsInitializationCompletes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // isLoading being true shows that a banner request was sent during setup.
        assertTrue(((AdView) main.findViewById(R.id.adsView)).isLoading());
        boolean[] completed = {false};
        AdsHelper.initialize(main, () -> completed[0] = true);
        // The callback is expected to run before initialize returns, so no looper idling is
        // needed.
        assertTrue(completed[0]);
    }
}
