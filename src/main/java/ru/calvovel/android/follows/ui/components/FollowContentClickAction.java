/*
 * Binds a content item to a callback so a no-argument handler can be passed around, and invoke
 * hands the stored ContentData to callback and returns Unit.
 */
package ru.calvovel.android.follows.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.follows.ui.model.FollowContentItem;

public final class FollowContentClickAction implements Function0 {
    public final Function1<FollowContentItem.ContentData, Unit> callback;
    public final FollowContentItem.ContentData item;

    public FollowContentClickAction(Function1 callback, FollowContentItem.ContentData item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // The whole item is passed, while FollowContentIdClickAction passes only its id.
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}
