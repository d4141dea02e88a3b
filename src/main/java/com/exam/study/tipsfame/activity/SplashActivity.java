package com.exam.study.tipsfame.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import utils.ActivityUtils;

import com.exam.study.tipsfame.R;

/**
 * Full-screen launch screen that moves on to MainActivity after 1500 ms.
 */
public class SplashActivity extends AppCompatActivity {

    // Context, system
    private Activity activity;
    private Context appContext;

    // Widgets
    private RelativeLayout splashLayout;
    private Runnable mainLaunch;

    //region onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // make it fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // initViews sets splashLayout, which scheduleMainLaunch posts to. That is always done
        // before onResume, since onCreate runs first.
        initFields();
        initViews();
    }
    //endregion

    //region onResume
    @Override
    protected void onResume() {
        super.onResume();
        // Scheduled on every resume rather than once in onCreate, so each return to this screen
        // posts a new 1500 ms launch; onPause removes the one still pending.
        scheduleMainLaunch();
    }
    //endregion

    @Override
    protected void onPause() {
        super.onPause();
        splashLayout.removeCallbacks(mainLaunch);
    }

    //region Private Method
    private void scheduleMainLaunch() {
        mainLaunch = new Runnable() {
            @Override
            public void run() {
                ActivityUtils.getInstance().openActivity(activity, MainActivity.class, true);
            }
        };
        splashLayout.postDelayed(mainLaunch, 1500);

    }

    private void initFields() {
        appContext = getApplicationContext();
        activity = this;
    }

    private void initViews() {
        setContentView(R.layout.activity_splash);
        splashLayout = findViewById(R.id.splashBody);
    }
    //endregion
}
