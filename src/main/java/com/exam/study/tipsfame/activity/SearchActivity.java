/*
 * Searches item titles loaded from a bundled JSON asset and opens a match in the details screen.
 * During onCreate the whole asset is read and parsed into allItems. The adapter displays only
 * filteredItems, so the list stays empty until a query is submitted. Each submit rebuilds
 * filteredItems in place from allItems with a case-insensitive substring match on titles, then
 * refreshes the adapter. Item clicks pass filteredItems and the clicked position to
 * DetailsActivity.
 */
package com.exam.study.tipsfame.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.exam.study.tipsfame.R;

import adapter.SearchAdapter;
import app.drawer.DrawerActivity;
import listener.OnItemClickListener;
import model.SearchResult;
import utility.AdsHelper;
import utils.ActivityUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends DrawerActivity {

    // Context, System
    private Activity activity;
    private Context appContext;

    // Widgets
    private RecyclerView recyclerView;
    private SearchAdapter adapter = null;

    // Variable
    private ArrayList<SearchResult> allItems, filteredItems;

    //region onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initFields must come first because initViews hands filteredItems to the adapter.
        // setupAds then loads the content that fills allItems and notifies that adapter.
        initFields();
        initViews();
        setupAds();
        setupItemClick();
    }
    //endregion

    //region onCreateOptionsMenu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        // Get the SearchView and set the query hint
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setQueryHint(getString(R.string.search));
        // The 200 ms delay queues the expand-and-focus steps on the view to run after this method
        // returns, so the search field opens focused without the user tapping the icon.
        searchView.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchView.setIconifiedByDefault(true);
                searchView.setFocusable(true);
                searchView.setIconified(false);
                searchView.requestFocusFromTouch();
            }
        }, 200);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // show progress bar
                showLoadingView();

                // Cleared and refilled rather than replaced, because the adapter holds this exact
                // list.
                filteredItems.clear();

                for (int i = 0; i < allItems.size(); i++) {
                    // Example: the query "Java" matches the title "Intro to java streams" because
                    // both sides are lowercased before contains.
                    boolean result = allItems.get(i).getTitle().toLowerCase().contains(query.toLowerCase());
                    // Check if filter string present in list item
                    if (result) {
                        // Add filtered item
                        filteredItems.add(allItems.get(i));
                    }
                }

                // refresh the data
                adapter.notifyDataSetChanged();

                if (filteredItems.isEmpty() || filteredItems.size() <= 0) {
                    // show no data text
                    showNoData();
                } else {
                    // hide progressbar, no data text
                    hideLoadingViews();
                }

                // Returning false leaves SearchView's own submit handling in place after the
                // filter has run.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does not filter; only a submitted query changes the list.
                return false;
            }
        });
        return true;
    }
    //endregion

    //region onOptionsItemSelected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region Private Method

    private void setupAds() {
        // eventually load contents
        loadContent();

        // load and show ads
        AdsHelper.getInstance(appContext).showBannerAd(findViewById(R.id.adsView));
        // Initialization starts after the banner request. Its callback is empty, so nothing here
        // waits for it.
        AdsHelper.initialize(this, new AdsHelper.InitCallback() {
            @Override
            public void onComplete() {
                // Don't put anything here...
            }
        });
    }

    private void initFields() {
        activity = this;
        appContext = getApplicationContext();
        allItems = new ArrayList<>();
        filteredItems = new ArrayList<>();
    }

    private void initViews() {
        // Set content view
        setContentView(R.layout.activity_common_recycler);

        // Init widgets
        recyclerView = findViewById(R.id.rvContent);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SearchAdapter(appContext, activity, filteredItems);
        recyclerView.setAdapter(adapter);

        // init loading view
        initLoadingViews();

        // setup toolbar
        setupToolbar(true);
        enableHomeUp();
        setToolbarTitle(getString(R.string.search));
    }

    private void loadContent() {
        // show progress bar
        showLoadingView();

        // Read raw json file
        readContentsFile();
    }

    // Read all items contents from json file and add to a list
    private void readContentsFile() {
        // Lines are joined without separators. The result is still valid JSON text, because line
        // breaks in JSON are only whitespace.
        StringBuffer strContent = new StringBuffer();
        BufferedReader bReader = null;

        try {
            String line;
            // Reads synchronously on the calling thread, which here is onCreate's main thread.
            bReader = new BufferedReader(new InputStreamReader(getAssets().open("json/content/contents.json")));

            while ((line = bReader.readLine()) != null) {
                strContent.append(line);
            }
        } catch (IOException e) {
            // After a read failure, the partly read or empty text still goes to parseItems. A JSON
            // error there leaves allItems as filled so far.
            e.printStackTrace();
        } finally {
            try {
                bReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // parse and arrange the items
        parseItems(strContent.toString());
    }

    private void parseItems(String content) {
        try {
            JSONObject jObj = new JSONObject(content);

            // Expects a top-level object whose "items" array holds objects with "title",
            // "category" and "details" strings. Each object becomes a SearchResult with false as
            // its last argument.
            JSONArray itemsArray = jObj.getJSONArray("items");
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject iObj = itemsArray.getJSONObject(i);
                String title = iObj.getString("title");
                String category = iObj.getString("category");
                String subDir = iObj.getString("details");
                allItems.add(new SearchResult(title, category, subDir, false));
            }

        } catch (JSONException e) {
            // A missing key or malformed entry stops the loop at that entry. Items added before it
            // stay, and the code below still runs.
            e.printStackTrace();
        }

        // hide progressbar
        hideLoadingViews();

        // refresh data
        adapter.notifyDataSetChanged();
    }

    public void setupItemClick() {
        adapter.setItemClickListener(new OnItemClickListener() {
            // on list item click open the details page
            @Override
            public void onItemClick(int position, View v) {
                // Only clicks reported for the row container view open the details screen; clicks
                // on other child views are ignored here.
                if (v.getId() == R.id.lyt_container) {
                    ActivityUtils.getInstance().openActivityWithList(activity, DetailsActivity.class, filteredItems, position, false);
                }
            }
        });
    }
    //endregion
}
