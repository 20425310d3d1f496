/*
 * Tests the answers MainActivity gives on the kiosk channel and their side effects on the window
 * flags, wake lock, lock task mode, preferences, started services and activities, and reboots.
 * Every call goes through KioskChannel.call. A fresh activity and its preferences are set up
 * before each test, so preference changes in one test never reach another.
 */
package com.example.appadxtertv;

import static com.example.appadxtertv.KioskChannel.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Switch;

import java.net.SocketException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private SharedPreferences prefs;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is the same preferences file that BootTest writes auto_start_enabled into.
        prefs = activity.getSharedPreferences("appadxtertv_prefs", Context.MODE_PRIVATE);
    }

    private static boolean keepsScreenOn(MainActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void startsKeepingTheScreenOnWithTheChannelRegistered() {
        assertTrue(keepsScreenOn(activity));
        assertTrue(activity.getFlutterEngine().getDartExecutor().handlers.containsKey(MainActivity.CHANNEL));
    }

    @Test
    public void answersDeviceFactsFromTheDevice() {
        // A success answer is a one-element list, so the map sits at index 0.
        Map<?, ?> info = (Map<?, ?>) ((List<?>) call(activity, "getDeviceInfo", null)).get(0);
        assertEquals(Build.MODEL, info.get("model"));
        assertEquals(Build.VERSION.SDK_INT, info.get("sdkInt"));
        Map<?, ?> status = (Map<?, ?>) ((List<?>) call(activity, "getHardwareStatus", null)).get(0);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        assertEquals(memory.totalMem, status.get("totalMemory"));
        // Available storage may never exceed total storage.
        assertTrue((Long) status.get("totalStorage") >= (Long) status.get("availableStorage"));
        List<?> mac = (List<?>) call(activity, "getMacAddress", null);
        String expected;
        try {
            // The expected value comes from the activity's own read, so the test holds whether or
            // not this environment has a network interface to read.
            expected = activity.getMacAddress();
        } catch (SocketException none) {
            expected = null;
        }
        if (expected == null) {
            assertEquals("MAC_ADDRESS_ERROR", mac.get(0));
        } else {
            assertEquals(Collections.singletonList(expected), mac);
            // The address must be upper-case hex pairs joined by colons.
            assertTrue(expected.matches("([0-9A-F]{2}:)*[0-9A-F]{2}"));
        }
    }

    /** An activity whose device reads fail. */
    public static class FailingActivity extends MainActivity {
        @Override
        public String getMacAddress() throws SocketException {
            throw new SocketException("no interface");
        }

        @Override
        public Map<String, Object> getHardwareStatus() {
            throw new IllegalStateException("no hardware");
        }

        @Override
        public Map<String, Object> getDeviceInfo() {
            throw new IllegalStateException("no device");
        }
    }

    @Test
    public void deviceReadFailuresAnswerTheirErrors() {
        MainActivity failing = Robolectric.buildActivity(FailingActivity.class).setup().get();
        // The MAC error answer carries null details.
        assertEquals(Arrays.asList("MAC_ADDRESS_ERROR", "Erro ao obter MAC address", null), call(failing, "getMacAddress", null));
        assertEquals("HARDWARE_ERROR", ((List<?>) call(failing, "getHardwareStatus", null)).get(0));
        assertEquals("DEVICE_INFO_ERROR", ((List<?>) call(failing, "getDeviceInfo", null)).get(0));
    }

    @Test
    public void kioskModeLocksTheTaskAndHoldsOneWakeLock() {
        // Kiosk mode reports enabled before anything has been stored.
        assertEquals(Collections.singletonList(true), call(activity, "isKioskModeEnabled", null));
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);

        assertEquals(Collections.singletonList(null), call(activity, "enableKioskMode", null));
        PowerManager.WakeLock lock = activity.wakeLock;
        assertTrue(lock.isHeld());
        assertSame(lock, ShadowPowerManager.getLatestWakeLock());
        assertEquals(ActivityManager.LOCK_TASK_MODE_LOCKED, am.getLockTaskModeState());
        // A second enable must reuse the same lock and leave it acquired only once.
        call(activity, "enableKioskMode", null);
        assertSame(lock, activity.wakeLock);
        assertEquals(1, shadowOf(lock).getTimesHeld());
        assertTrue(prefs.getBoolean("kiosk_mode_enabled", false));

        call(activity, "disableKioskMode", null);
        // Disabling must release the lock, leave lock task mode and store false.
        assertFalse(lock.isHeld());
        assertEquals(ActivityManager.LOCK_TASK_MODE_NONE, am.getLockTaskModeState());
        assertEquals(Collections.singletonList(false), call(activity, "isKioskModeEnabled", null));
    }

    @Test
    public void autoStartIsStoredAndStartsTheService() {
        Application app = activity.getApplication();
        assertEquals(Collections.singletonList(true), call(activity, "isAutoStartEnabled", null));
        // Storing false still starts BootService.
        call(activity, "setAutoStartEnabled", false);
        assertEquals(Collections.singletonList(false), call(activity, "isAutoStartEnabled", null));
        assertEquals(BootService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A missing or non-Boolean argument counts as true.
        call(activity, "setAutoStartEnabled", "no");
        assertTrue(prefs.getBoolean("auto_start_enabled", false));
        assertEquals(BootService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void screenCanBeKeptOnAndAllowedOff() {
        call(activity, "allowScreenOff", null);
        assertFalse(keepsScreenOn(activity));
        call(activity, "keepScreenOn", null);
        assertTrue(keepsScreenOn(activity));
    }

    @Test
    public void opensSettingsScreens() {
        Application app = activity.getApplication();
        assertEquals(Collections.singletonList(null), call(activity, "openAppSettings", null));
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        call(activity, "openLauncherSettings", null);
        assertEquals("android.settings.HOME_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());

        // Without a home settings screen the general settings open; without either, success all the same.
        shadowOf(app).checkActivities(true);
        Intent general = new Intent("android.settings.SETTINGS");
        ResolveInfo resolved = new ResolveInfo();
        resolved.activityInfo = new ActivityInfo();
        resolved.activityInfo.packageName = "com.android.settings";
        resolved.activityInfo.name = "Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(general, resolved);
        assertEquals(Collections.singletonList(null), call(activity, "openLauncherSettings", null));
        assertEquals("android.settings.SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        // With general settings removed too, nothing starts, yet the answer is still a one-element
        // list holding null.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(general, "com.android.settings");
        assertEquals(Collections.singletonList(null), call(activity, "openLauncherSettings", null));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void settingsSwitchesReadAndWriteThePreferences() {
        prefs.edit().putBoolean("auto_start_enabled", false).commit();
        // The activity is built after the preference is written, so its switches show the stored
        // values.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewGroup content = settings.findViewById(android.R.id.content);
        // The content view's first child must be a LinearLayout holding the kiosk switch and then
        // the auto-start switch.
        LinearLayout switches = (LinearLayout) content.getChildAt(0);
        Switch kiosk = (Switch) switches.getChildAt(0);
        Switch autoStart = (Switch) switches.getChildAt(1);
        assertTrue(kiosk.isChecked());
        assertFalse(autoStart.isChecked());
        // Toggling a switch writes its preference at once, with no other save step.
        kiosk.setChecked(false);
        autoStart.setChecked(true);
        assertFalse(prefs.getBoolean("kiosk_mode_enabled", true));
        assertTrue(prefs.getBoolean("auto_start_enabled", false));
    }

    @Test
    public void launcherDefaultWhenHomeResolvesHere() {
        assertEquals(Collections.singletonList(true), call(activity, "isLauncherDefault", null));
        // Disabling the activity stops the home intent from resolving to it, so it no longer
        // counts as the default launcher.
        activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity, MainActivity.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        assertEquals(Collections.singletonList(false), call(activity, "isLauncherDefault", null));
    }

    @Test
    public void forceRebootAnswersAtOnceAndRebootsLater() {
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        assertEquals(Collections.singletonList(null), call(activity, "forceReboot", null));
        // The answer comes before the reboot. Only after 500 ms of looper time has passed does one
        // reboot happen.
        assertEquals(0, shadowOf(pm).getTimesRebooted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, shadowOf(pm).getTimesRebooted());
    }

    @Test
    public void unknownOrMissingMethodIsNotImplemented() {
        assertNull(call(activity, "noSuchMethod", null));
        // A null method name is also answered as not implemented.
        assertNull(call(activity, null, null));
    }
}
