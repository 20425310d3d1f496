/*
 * Sends one method call to the activity's Flutter engine on the kiosk channel and runs the main
 * looper until the answer has been delivered.
 */
package com.example.appadxtertv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.MethodCall;

/** Plays the Dart side of the kiosk channel: sends a call and returns the answer the channel gives. */
final class KioskChannel {
    private KioskChannel() {
    }

    /** [result] on success, [code, message, details] on error, null when not implemented. */
    static Object call(MainActivity activity, String method, Object arguments) {
        // A one-element array lets the reply lambda write the answer. "no answer" is returned only
        // if no reply arrives while the looper idles.
        Object[] answer = {"no answer"};
        activity.getFlutterEngine().getDartExecutor()
                .send(MainActivity.CHANNEL, new MethodCall(method, arguments), reply -> answer[0] = reply);
        // The call and its reply are both handled on the main looper, so the answer is only set
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        return answer[0];
    }
}
