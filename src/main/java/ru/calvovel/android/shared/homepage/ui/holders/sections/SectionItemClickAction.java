/*
 * Defers an item click: invoking it with no arguments boxes the stored position and passes it,
 * followed by the stored item, to the two-argument click callback.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionItemClickAction implements Function0 {
    public final Function2 onItemClick;
    public final int position;
    public final SectionListItem item;

    public SectionItemClickAction(Function2 function2, int position, SectionListItem sectionListItem) {
        this.onItemClick = function2;
        this.position = position;
        this.item = sectionListItem;
    }

    @Override
    public final Object invoke() {
        SectionListItem sectionListItem = this.item;
        // Boxed because the callback takes Object arguments.
        Integer position = Integer.valueOf(this.position);
        this.onItemClick.invoke(position, sectionListItem);
        return Unit.INSTANCE;
    }
}
