/*
 * Lists stored notifications, opens one in the details screen on tap, and deletes all of them
 * after a confirmation dialog. The list object is created once and handed to the adapter, so
 * refreshList refills that same list in place from NotificationStore and then notifies the
 * adapter. refreshList runs from onResume and again once the options menu exists, because only
 * then can the delete-all item be shown or hidden. The store is created lazily inside refreshList,
 * so refreshList must run before an item click or a delete confirmation uses the store.
 */
package com.exam.study.tipsfame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.exam.study.tipsfame.R;

import adapter.NotificationAdapter;
import data.NotificationStore;
import app.drawer.DrawerActivity;
import listener.OnItemClickListener;
import notification.NotificationItem;
import utility.AdsHelper;
import utils.AlertDialogFragment;

import java.util.ArrayList;

public class NotificationListActivity extends DrawerActivity {

    // Context, System
    private Activity activity;
    private Context appContext;

    // Widgets
    private RecyclerView recyclerView;
    /**
     * Null until onCreateOptionsMenu runs, which is why refreshList checks it before changing its
     * visibility.
     */
    private MenuItem deleteAllItem;

    // Variables
    private ArrayList<NotificationItem> notifications;
    /**
     * Wraps the notifications list itself, so changes to that list appear after
     * notifyDataSetChanged.
     */
    private NotificationAdapter adapter;

    // Preferences
    private NotificationStore notificationStore;

    //region onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        appContext = getApplicationContext();

        initItems();
        initViews();
        setupAds();
        setupItemClick();
    }
    //endregion

    //region onCreateOptionsMenu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_all, menu);
        // Refreshing here sets the new menu item's visibility, which a refresh run before the menu
        // existed could not set.
        deleteAllItem = menu.findItem(R.id.menus_delete_all);
        refreshList();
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
        } else if (id == R.id.menus_delete_all) {
            // get fragment manager
            FragmentManager manager = getSupportFragmentManager();

            // Create and show the confirmation dialog
            AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                    getString(R.string.notifications),
                    getString(R.string.delete_all_notification),
                    getString(R.string.yes),
                    getString(R.string.no),
                    "delete_all_not");
            // The user's answer arrives later in onDialogResult under the "delete_all_not" type.
            dialog.show(manager, "dialog_fragment");
        }

        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region confirmListener
    @Override
    public void onDialogResult(Boolean btn1Clicked, String type) {
        // Acts only when the first button was chosen and the tag matches the one given to
        // AlertDialogFragment for delete-all, so other confirm results reaching this activity are
        // ignored.
        if (btn1Clicked && type.equals("delete_all_not")) {
            notificationStore.deleteAll();
            refreshList();
        }
    }
    //endregion

    //region Private Method

    private void setupAds() {
        AdsHelper.getInstance(appContext).showBannerAd(findViewById(R.id.adsView));
    }

    private void setupItemClick() {
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // set read status
                notificationStore.setRead(notifications.get(position).getId(), true);

                Intent intent = new Intent(appContext, NotificationDetailsActivity.class);
                intent.putExtra("title", notifications.get(position).getTitle());
                intent.putExtra("message", notifications.get(position).getMessage());
                // No from_push extra is added, so the details screen just finishes on back and
                // returns here.
                intent.putExtra("url", notifications.get(position).getUrl());

                startActivity(intent);
            }
        });
    }

    private void initItems() {
        notifications = new ArrayList<>();
    }

    private void initViews() {
        // Set content view
        setContentView(R.layout.activity_notification);

        // Init widgets
        recyclerView = findViewById(R.id.rv_recycler);

        // The adapter keeps the list created in initItems, so initItems must run first.
        adapter = new NotificationAdapter(activity, notifications);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // init loading view
        initLoadingViews();

        // setup toolbar
        setupToolbar(true);
        setToolbarTitle(getString(R.string.notifications));
        enableHomeUp();
    }

    private void refreshList() {
        showLoadingView();

        // Init preference manager
        if (null == notificationStore) {
            notificationStore = new NotificationStore(appContext);
        }

        // Get saved notifications and insert to the list
        notifications.clear();
        // Reloads from the store on every call. The list is cleared first so entries are not added
        // twice.
        notifications.addAll(notificationStore.getNotifications());
        adapter.notifyDataSetChanged();
        hideLoadingViews();

        // With no notifications, the empty-state view is shown and delete-all is hidden; otherwise
        // delete-all is shown. Both branches return early if the menu has not been created yet.
        if (notifications.size() == 0) {
            showNoData();
            if (null == deleteAllItem) {
                return;
            }
            deleteAllItem.setVisible(false);
        } else {
            if (null == deleteAllItem) {
                return;
            }
            deleteAllItem.setVisible(true);
        }
    }
    //endregion

    // region onResume
    @Override
    public void onResume() {
        super.onResume();

        // The adapter is created in onCreate, so this check only skips the refresh if the views
        // were never set up.
        if (adapter != null) {
            refreshList();
        }
    }
    //endregion
}
