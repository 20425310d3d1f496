// Stand-in for the futures library's task and callback pair, the Java face of s.b_2's resolver and completer.
package concurrent;

import s.b_2;

public final class Suspendable {
    public interface Task extends b_2.c_2<Object> {
        Object start(Callback callback);

        @Override
        default Object b(b_2.a_2<Object> completer) {
            return start((Callback) completer);
        }
    }

    public static class Callback extends b_2.a_2<Object> {
        public final Canceller canceller = new Canceller();

        public Callback() {
            c = canceller;
        }

        public void resume(Object value) {
            a(value);
        }

        public void fail(Throwable error) {
            b(error);
        }
    }
}
