/*
 * Subscribes the app to the guideappnotification push topic each time the application process
 * starts, after base Application setup.
 */
package com.exam.study.tipsfame.app;

import android.app.Application;

import com.google.firebase.messaging.FirebaseMessaging;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseMessaging.getInstance().subscribeToTopic("guideappnotification");
    }
}
