// Stand-in for the error reporter's span.
package io.sentry;

public class Span {
}
