// Stand-in for the media player's immutable collection type.
package f2;

import java.util.AbstractList;

public abstract class Q_2<E> extends AbstractList<E> {
}
