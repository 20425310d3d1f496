/*
 * Hosts the Flutter UI and sends every call on the kiosk method channel to a ChannelDispatcher
 * built from 0 and this activity. The keep-screen-on flag is set once, at creation. The hardware,
 * device and network methods read system state fresh on each call and return maps of strings,
 * numbers and booleans, or a single string. startAutoRestartService reuses the boot path by
 * starting BootService directly.
 */
package com.example.appadxtertv;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.view.WindowManager;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.channel.ChannelDispatcher;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * The kiosk's only screen: hosts the Flutter UI and answers its kiosk channel.
 */
public class MainActivity extends FlutterActivity {
    public static final String CHANNEL = "com.example.appadxtertv/kiosk";
    // The window flags the activity starts with: the screen stays on.
    public static final int DEFAULT_FLAGS = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

    // Log tag of the channel handler.
    public final String TAG = "MainActivity";
    public PowerManager.WakeLock wakeLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep-screen-on applies only while this window is visible, so leaving the activity lets
        // the display sleep again.
        getWindow().addFlags(DEFAULT_FLAGS);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL).setMethodCallHandler(new ChannelDispatcher(0, this));
    }

    // Hardware status: memory and internal storage, in bytes.
    public Map<String, Object> getHardwareStatus() {
        // getMemoryInfo fills totalMem, availMem and lowMemory in place; lowMemory is the system's
        // own judgment, not a threshold computed here.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(memory);
        // StatFs on the data directory measures internal storage only, so removable volumes are
        // not counted.
        StatFs storage = new StatFs(Environment.getDataDirectory().getPath());
        Map<String, Object> status = new HashMap<>();
        status.put("totalMemory", memory.totalMem);
        status.put("availableMemory", memory.availMem);
        status.put("lowMemory", memory.lowMemory);
        status.put("totalStorage", storage.getTotalBytes());
        status.put("availableStorage", storage.getAvailableBytes());
        return status;
    }

    // Device information from android.os.Build.
    public Map<String, Object> getDeviceInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("device", Build.DEVICE);
        info.put("androidVersion", Build.VERSION.RELEASE);
        info.put("sdkInt", Build.VERSION.SDK_INT);
        return info;
    }

    // The MAC address of the first non-loopback interface that has one, as AA:BB:CC:DD:EE:FF.
    public String getMacAddress() throws SocketException {
        // Interfaces are tried in enumeration order, so when both wlan0 and eth0 have addresses,
        // whichever is listed first is reported.
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            byte[] address = networkInterface.getHardwareAddress();
            // Loopback interfaces, and those whose address is null or empty, are skipped rather
            // than yielding an empty string.
            if (networkInterface.isLoopback() || address == null || address.length == 0) {
                continue;
            }
            StringBuilder mac = new StringBuilder();
            for (byte b : address) {
                if (mac.length() > 0) {
                    mac.append(':');
                }
                // Each byte is padded to two upper-case hex digits; a negative byte such as -85
                // prints as AB, not as a sign-extended value.
                mac.append(String.format("%02X", b));
            }
            return mac.toString();
        }
        // Reaching this point means no interface qualified, so the caller gets an exception
        // instead of a placeholder address.
        throw new SocketException("No network interface has a MAC address");
    }

    public boolean isDefaultLauncher() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolved = getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        // The result is true only when the activity resolved for the home intent belongs to this
        // package. A null resolution or a missing activityInfo gives false instead of throwing.
        return resolved != null && resolved.activityInfo != null && getPackageName().equals(resolved.activityInfo.packageName);
    }

    public void startAutoRestartService() {
        // This takes the same path as boot: BootService's onStartCommand schedules its delayed
        // task. There is no auto_start_enabled check here, because BootReceiver is bypassed.
        startService(new Intent(this, BootService.class));
    }
}
