// Stand-in for the error reporter's scopes handle.
package io.sentry;

public interface IScopes {
}
