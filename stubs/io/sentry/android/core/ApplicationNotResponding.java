// Stand-in for the error reporter's ANR error.
package io.sentry.android.core;

public class ApplicationNotResponding extends RuntimeException {
    public ApplicationNotResponding(String message) {
        super(message);
    }
}
