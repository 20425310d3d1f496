// Stand-in for the error reporter's submission-result hint.
package io.sentry.hints;

public class SubmissionResult {
    public Boolean result;
}
