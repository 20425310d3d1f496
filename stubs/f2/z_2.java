// Stand-in for the media player's immutable list and its builder.
package f2;

import java.util.ArrayList;
import java.util.Collection;

public final class z_2<E> extends Q_2<E> {
    private final Object[] items;

    z_2(Object[] items) {
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    public static <E> z_2<E> t(Collection<? extends E> items) {
        // Keeps nulls; Guava's immutable list throws on them.
        return new z_2<>(items.toArray());
    }

    public static final class a_2<E> {
        private final ArrayList<Object> items = new ArrayList<>();

        public a_2<E> c(E item) {
            items.add(item);
            return this;
        }

        public z_2<E> f() {
            return new z_2<>(items.toArray());
        }
    }
}
