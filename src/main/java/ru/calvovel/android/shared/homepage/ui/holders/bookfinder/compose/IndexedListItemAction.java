/*
 * Binds one list position to a click handler: invoking it calls onItemClick with the item at the
 * stored index and the index itself, boxed as an Integer.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedListItemAction implements Function0 {
    public final int $index;
    public final List $items;
    public final Function2 $onItemClick;

    public IndexedListItemAction(int i, List list, Function2 function2) {
        $onItemClick = function2;
        $items = list;
        $index = i;
    }

    @Override
    public final Object invoke() {
        // The item is looked up at click time, so if the list shrinks below the stored index by
        // then, get throws IndexOutOfBoundsException.
        $onItemClick.invoke($items.get($index), Integer.valueOf($index));
        return Unit.INSTANCE;
    }
}
