/*
 * Builds a vertical layout in code, with one switch for each key in the preferences file that
 * BootReceiver also reads. Each switch writes its key with apply as soon as it is toggled.
 */
package com.example.appadxtertv;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Switch;

/**
 * Two switches, kiosk mode and auto start, that read and write the app's preferences.
 */
public class SettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("appadxtertv_prefs", MODE_PRIVATE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(preferenceSwitch(prefs, "kiosk_mode_enabled", R.string.kiosk_mode));
        layout.addView(preferenceSwitch(prefs, "auto_start_enabled", R.string.auto_start));
        setContentView(layout);
    }

    private Switch preferenceSwitch(SharedPreferences prefs, String key, int label) {
        Switch toggle = new Switch(this);
        toggle.setText(label);
        // An absent key shows as on, matching BootReceiver's true default. The checked state is
        // set before the listener is attached, so this initial value is not written back.
        toggle.setChecked(prefs.getBoolean(key, true));
        toggle.setOnCheckedChangeListener((view, checked) -> prefs.edit().putBoolean(key, checked).apply());
        return toggle;
    }
}
