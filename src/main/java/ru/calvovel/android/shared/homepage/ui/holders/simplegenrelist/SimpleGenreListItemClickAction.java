/*
 * Defers a genre list item click: invoking it with no arguments boxes the stored position and
 * calls the two-argument callback with that position followed by the stored item.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SimpleGenreListItemClickAction implements Function0 {
    public final Function2 onItemClick;
    public final int position;
    public final SimpleGenreListItem item;

    public SimpleGenreListItemClickAction(Function2 function2, int position, SimpleGenreListItem simpleGenreListItem) {
        this.onItemClick = function2;
        this.position = position;
        this.item = simpleGenreListItem;
    }

    @Override
    public final Object invoke() {
        SimpleGenreListItem simpleGenreListItem = this.item;
        // Boxed because the callback takes Object arguments.
        Integer position = Integer.valueOf(this.position);
        this.onItemClick.invoke(position, simpleGenreListItem);
        return Unit.INSTANCE;
    }
}
