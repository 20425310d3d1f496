/*
 * Only boot-completed broadcasts are acted on, and a missing auto_start_enabled key reads as true,
 * the same default SettingsActivity shows for that switch; BootService starts only when both
 * checks pass.
 */
package com.example.appadxtertv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts BootService after boot when auto start is enabled (the default).
 */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                && context.getSharedPreferences("appadxtertv_prefs", Context.MODE_PRIVATE).getBoolean("auto_start_enabled", true)) {
            context.startService(new Intent(context, BootService.class));
        }
    }
}
