// Stand-in for the error reporter's trace propagation context.
package io.sentry;

public class PropagationContext {
}
