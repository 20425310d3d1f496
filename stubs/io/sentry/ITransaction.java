// Stand-in for the error reporter's transaction.
package io.sentry;

public interface ITransaction {
}
