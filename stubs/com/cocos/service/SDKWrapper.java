// Stand-in for the Cocos service wrapper that forwards the activity's lifecycle to the engine's plug-in
// services. No services are plugged in here: it keeps the activity and logs each call it gets.
package com.cocos.service;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

public class SDKWrapper {
    private static final String TAG = "SDKWrapper";
    private static final SDKWrapper INSTANCE = new SDKWrapper();
    private Activity activity;

    public static SDKWrapper shared() {
        return INSTANCE;
    }

    /**
     * In Cocos, init also loads the plug-in services that the other calls are passed on to; this
     * stub only keeps the activity, whose class name its log lines show.
     */
    public void init(Activity activity) {
        this.activity = activity;
        log("init");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode);
    }

    public void onBackPressed() {
        log("onBackPressed");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged " + newConfig.orientation);
    }

    public void onDestroy() {
        log("onDestroy");
        activity = null;
    }

    public void onLowMemory() {
        log("onLowMemory");
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent " + intent);
    }

    public void onPause() {
        log("onPause");
    }

    public void onRestart() {
        log("onRestart");
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        log("onRestoreInstanceState");
    }

    public void onResume() {
        log("onResume");
    }

    public void onSaveInstanceState(Bundle outState) {
        log("onSaveInstanceState");
    }

    public void onStart() {
        log("onStart");
    }

    public void onStop() {
        log("onStop");
    }

    private void log(String call) {
        Log.d(TAG, call + " (" + (activity == null ? "no activity" : activity.getLocalClassName()) + ")");
    }
}
