/*
 * Starts the main activity, then sends each channel call from the property through KioskChannel in
 * the order written and prints the raw answer.
 */
package com.example.appadxtertv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches MainActivity as a device would and sends it the kiosk channel calls given in -Dcalls,
 * e.g. "getDeviceInfo;enableKioskMode;setAutoStartEnabled=false", printing each answer. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("MainActivity started; kiosk channel " + MainActivity.CHANNEL);
        // Without the property only getDeviceInfo is sent.
        for (String call : System.getProperty("calls", "getDeviceInfo").split(";")) {
            // Splitting at most in two keeps any later '=' as part of the argument.
            String[] parts = call.trim().split("=", 2);
            Object argument = null;
            if (parts.length > 1) {
                // Only exact "true" or "false" become Booleans. Any other text, such as "TRUE",
                // stays a String.
                argument = parts[1].equals("true") || parts[1].equals("false") ? (Object) Boolean.valueOf(parts[1]) : parts[1];
            }
            System.out.println(call.trim() + " -> " + KioskChannel.call(activity, parts[0], argument));
        }
    }
}
