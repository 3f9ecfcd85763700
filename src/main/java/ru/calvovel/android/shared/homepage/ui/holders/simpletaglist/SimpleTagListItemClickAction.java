/*
 * Binds a fixed index and item to a two-argument action, so the action can be run as a no-argument
 * callback.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simpletaglist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SimpleTagListItemClickAction implements Function0<Unit> {
    public final Function2<Integer, SimpleTagListItem, Unit> action;
    public final int index;
    public final SimpleTagListItem item;

    public SimpleTagListItemClickAction(
            Function2<Integer, SimpleTagListItem, Unit> action,
            int index,
            SimpleTagListItem item
    ) {
        this.action = action;
        this.index = index;
        this.item = item;
    }

    @Override
    public Unit invoke() {
        final SimpleTagListItem itemPayload = item;
        // The int is boxed to Integer for the generic action. Every invoke sends the same index
        // and item pair, in that order.
        final Integer idxPayload = index;
        action.invoke(idxPayload, itemPayload);
        return Unit.INSTANCE;
    }
}
