/*
 * Turns a callback that takes a Long into a no-argument action, and invoke reads the id of the
 * stored ContentData, passes it to callback and returns Unit.
 */
package ru.calvovel.android.follows.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.follows.ui.model.FollowContentItem;

public final class FollowContentIdClickAction implements Function0 {
    public final Function1<Long, Unit> callback;
    public final FollowContentItem.ContentData item;

    public FollowContentIdClickAction(Function1 callback, FollowContentItem.ContentData item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // The id is read from item on each invoke, so item must be non-null by then.
        this.callback.invoke(this.item.getId());
        return Unit.INSTANCE;
    }
}
