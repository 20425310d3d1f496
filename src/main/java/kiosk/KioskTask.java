/*
 * Runs one kiosk action on the given activity, chosen by kind, and logs any failure under the
 * activity's TAG.
 */
package kiosk;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

import com.example.appadxtertv.MainActivity;

/**
 * Kind 0 starts lock task mode, 1 stops it, 2 reboots the device. A failure is only logged.
 */
public final class KioskTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public KioskTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // Any kind other than 0 or 1 reaches the reboot branch, so 2 and 7 both reboot. The
            // returns keep 0 and 1 from falling through into it.
            switch (kind) {
                case 0:
                    activity.startLockTask();
                    return;
                case 1:
                    activity.stopLockTask();
                    return;
                default:
                    ((PowerManager) activity.getSystemService(Context.POWER_SERVICE)).reboot(null);
            }
        } catch (Exception e) {
            Log.e(activity.TAG, "Erro no modo quiosque: " + e.getMessage(), e);
        }
    }
}
