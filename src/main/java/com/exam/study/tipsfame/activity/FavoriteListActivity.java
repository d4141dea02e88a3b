/*
 * Shows favourites through a SearchAdapter that shares the favorites list; onResume refills that
 * list from FavoriteStore and notifies the adapter, so an item unstarred in DetailsActivity is
 * gone on return. onResume relies on the adapter made in onCreate.
 */
package com.exam.study.tipsfame.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.exam.study.tipsfame.R;

import java.util.ArrayList;

import adapter.SearchAdapter;
import app.drawer.DrawerActivity;
import data.FavoriteStore;
import model.SearchResult;
import utility.AdsHelper;
import utils.ActivityUtils;

/**
 * Lists the favourite items, reloaded on every resume; a tap opens the item's details.
 */
public class FavoriteListActivity extends DrawerActivity {

    /**
     * Final and handed to the adapter, so it must be changed in place, never replaced.
     */
    private final ArrayList<SearchResult> favorites = new ArrayList<>();
    private SearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recycler);

        RecyclerView recyclerView = findViewById(R.id.rvContent);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter(getApplicationContext(), this, favorites);
        // The position indexes favorites as filled by the last resume, the same list the adapter
        // shows.
        adapter.setItemClickListener((position, v) -> ActivityUtils.getInstance()
                .openActivityWithList(this, DetailsActivity.class, favorites, position, false));
        recyclerView.setAdapter(adapter);

        initLoadingViews();
        setupToolbar(true);
        setToolbarTitle(getString(R.string.favorites));
        enableHomeUp();
        AdsHelper.getInstance(getApplicationContext()).showBannerAd(findViewById(R.id.adsView));
    }

    @Override
    protected void onResume() {
        super.onResume();
        favorites.clear();
        favorites.addAll(new FavoriteStore(this).getFavorites());
        adapter.notifyDataSetChanged();
        // An empty store shows the no-data state instead of the list.
        if (favorites.isEmpty()) {
            showNoData();
        } else {
            hideLoadingViews();
        }
    }
}
