/*
 * Each call parses the whole array under the items key of the favorites preferences, and
 * setFavorite writes the whole array back. Items match by title only, so two results with the same
 * title count as one favourite.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import model.SearchResult;

/**
 * The favourite items, matched by title, kept as a JSON array in SharedPreferences.
 */
public class FavoriteStore {

    private final SharedPreferences preferences;

    public FavoriteStore(Context context) {
        preferences = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }

    public ArrayList<SearchResult> getFavorites() {
        ArrayList<SearchResult> list = new ArrayList<>();
        try {
            // Before anything is saved, the default "[]" gives an empty list.
            JSONArray items = new JSONArray(preferences.getString("items", "[]"));
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // Loaded items always carry the flag true.
                list.add(new SearchResult(item.getString("title"), item.getString("category"),
                        item.getString("details"), true));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public boolean isFavorite(SearchResult result) {
        return indexOf(getFavorites(), result) >= 0;
    }

    public void setFavorite(SearchResult result, boolean favorite) {
        ArrayList<SearchResult> favorites = getFavorites();
        int index = indexOf(favorites, result);
        // Removing then re-adding moves an item to the end: with favourites A, B, setFavorite(A,
        // true) stores B, A.
        if (index >= 0) {
            favorites.remove(index);
        }
        if (favorite) {
            favorites.add(result);
        }
        JSONArray items = new JSONArray();
        try {
            for (SearchResult item : favorites) {
                items.put(new JSONObject().put("title", item.getTitle()).put("category", item.getCategory())
                        .put("details", item.getDetails()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // apply updates the in-memory preferences at once, so a following getFavorites already
        // sees the change.
        preferences.edit().putString("items", items.toString()).apply();
    }

    private int indexOf(ArrayList<SearchResult> list, SearchResult result) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTitle().equals(result.getTitle())) {
                return i;
            }
        }
        return -1;
    }
}
