// Stand-in for the collection library's index-based iterator.
package collection;

import java.util.Iterator;

public interface IndexedIterator<E> extends Iterator<E> {
}
