// Stand-in for the collection library's set of weak references with its value iterator.
package collection;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public class WeakRefList<T> {
    final ArrayList<T> items = new ArrayList<>();

    public void add(T item) {
        items.add(item);
    }

    public class ValueIterator implements IndexedIterator<T> {
        private int index;

        @Override
        public boolean hasNext() {
            return index < items.size();
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return items.get(index++);
        }
    }
}
