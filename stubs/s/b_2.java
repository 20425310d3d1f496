// Stand-in for the futures library's completer adapter: a resolver completes the future it is given.
package s;

import java.util.concurrent.CompletableFuture;

import concurrent.Suspendable;

public final class b_2 {
    public static <T> d_2<T> a(c_2<T> resolver) {
        Suspendable.Callback completer = new Suspendable.Callback();
        d_2<T> future = new d_2<>(completer);
        completer.b = (d_2) future;
        try {
            completer.a = resolver.b((a_2) completer);
        } catch (Exception e) {
            future.d.completeExceptionally(e);
        }
        return future;
    }

    // The completer: a tag, its future, the cancellation side and whether a result was set.
    public static class a_2<T> {
        public Object a;
        public d_2<T> b;
        public Object c;
        public boolean d;

        public boolean a(T value) {
            d = true;
            return b != null && b.d.complete(value);
        }

        public boolean b(Throwable error) {
            d = true;
            return b != null && b.d.completeExceptionally(error);
        }
    }

    public interface c_2<T> {
        Object b(a_2<T> completer) throws Exception;
    }

    // The future: d can be waited on and read, and cancelling it runs the completer's cancellation side.
    public static final class d_2<T> {
        public final CompletableFuture<T> d;

        d_2(a_2<?> completer) {
            d = new CompletableFuture<T>() {
                @Override
                public boolean cancel(boolean mayInterrupt) {
                    boolean cancelled = super.cancel(mayInterrupt);
                    if (cancelled && completer.c instanceof Runnable) {
                        ((Runnable) completer.c).run();
                    }
                    return cancelled;
                }
            };
        }
    }
}
