/*
 * Checks the boot path. A BOOT_COMPLETED broadcast must start BootService unless auto-start is
 * stored as false. The service, once created and started, must open MainActivity with a fixed set
 * of flags and then stop itself.
 */
package com.example.appadxtertv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper makes the broadcast receiver run before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootStartsTheServiceWhichBringsBackMainActivity() {
        boot();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BootService.class.getName(), service.getComponent().getClassName());

        // Robolectric only records start requests, so the service has to be created and started by
        // hand from the recorded intent.
        BootService bootService = Robolectric.buildService(BootService.class, service).create().startCommand(0, 1).get();
        // The activity launch must happen within three seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED;
        // Exact equality means any extra flag also fails the test.
        assertEquals(flags, started.getFlags());
        assertTrue(shadowOf(bootService).isStoppedBySelf());
    }

    @Test
    public void bootDoesNothingWithAutoStartOff() {
        // commit writes synchronously, so the preference is stored before the broadcast is
        // handled.
        app.getSharedPreferences("appadxtertv_prefs", Context.MODE_PRIVATE).edit().putBoolean("auto_start_enabled", false).commit();
        boot();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
