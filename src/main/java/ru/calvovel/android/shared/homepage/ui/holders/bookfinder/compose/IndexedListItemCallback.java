/*
 * Deferred per-item click: it keeps a list, an index and a two-argument handler, and each
 * invocation passes the list's current element at that index plus the index to the handler.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedListItemCallback implements Function0 {
    public final int $index;
    public final List $items;
    public final Function2 $onItemClick;

    public IndexedListItemCallback(int i, List list, Function2 function2) {
        $onItemClick = function2;
        $items = list;
        $index = i;
    }

    @Override
    public final Object invoke() {
        // The lookup happens on every call rather than at construction, so the handler sees
        // whatever the list holds at that index when the click fires. An index past the end throws
        // IndexOutOfBoundsException.
        $onItemClick.invoke($items.get($index), Integer.valueOf($index));
        return Unit.INSTANCE;
    }
}
