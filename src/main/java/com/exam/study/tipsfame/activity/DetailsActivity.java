/*
 * Reads the serialized list and a position from the intent, fills the title, category and details
 * views from the chosen SearchResult, and binds a checkbox to its favourite state in
 * FavoriteStore; the toolbar shows the category.
 */
package com.exam.study.tipsfame.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.exam.study.tipsfame.R;

import java.util.ArrayList;

import app.drawer.DrawerActivity;
import data.FavoriteStore;
import model.SearchResult;

/**
 * Shows the item at the given position of the list handed on by ActivityUtils.openActivityWithList,
 * with a favourite toggle.
 */
public class DetailsActivity extends DrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        ArrayList<SearchResult> list = (ArrayList<SearchResult>) getIntent().getSerializableExtra("list");
        // The position falls back to 0 when the extra is absent.
        final SearchResult item = list.get(getIntent().getIntExtra("position", 0));
        ((TextView) findViewById(R.id.title)).setText(item.getTitle());
        ((TextView) findViewById(R.id.category)).setText(item.getCategory());
        ((TextView) findViewById(R.id.message)).setText(item.getDetails());

        final FavoriteStore favoriteStore = new FavoriteStore(this);
        CheckBox favorite = findViewById(R.id.favorite);
        // Checked before the listener is attached, so setting the initial state writes nothing to
        // the store.
        favorite.setChecked(favoriteStore.isFavorite(item));
        // Each toggle rewrites the stored favourites at once, matched by title.
        favorite.setOnCheckedChangeListener((button, checked) -> favoriteStore.setFavorite(item, checked));

        setupToolbar(true);
        setToolbarTitle(item.getCategory());
        enableHomeUp();
    }
}
