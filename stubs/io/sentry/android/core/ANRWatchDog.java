// Stand-in for the error reporter's ANR watchdog.
package io.sentry.android.core;

public class ANRWatchDog {
    public interface ANRListener {
        void onAppNotResponding(ApplicationNotResponding error);
    }
}
