/*
 * Each start command posts a task to the main thread's handler 3000 ms later and returns
 * START_NOT_STICKY, so a service killed before then is not recreated to post it again. Binding is
 * refused by returning null.
 */
package com.example.appadxtertv;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.tasks.TaskRunnable;

/**
 * Brings MainActivity back after boot, then stops.
 */
public class BootService extends Service {
    public final String TAG = "BootService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The short delay lets the system finish starting before the activity is launched.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(5, this), 3000L);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
