/*
 * Presents the backing list back to front without copying it.
 */
package app.remote;

import java.util.AbstractList;
import java.util.List;

// Read-only view of a list in reverse order
public final class ReversedList extends AbstractList<Object> {

    public final List list;

    public ReversedList(List list) {
        this.list = list;
    }

    @Override
    public final Object get(int index) {
        // Index i maps to size minus 1 minus i, so with size 3, index 0 reads element 2.
        return this.list.get((this.list.size() - index) - 1);
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
