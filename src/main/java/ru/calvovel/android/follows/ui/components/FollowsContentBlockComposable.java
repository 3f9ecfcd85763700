/*
 * Captures all fourteen arguments of a FollowsContentBlock call together with three int masks. On
 * invoke it calls FollowsContentBlockKt.FollowsContentBlock again, in constructor order, with the
 * Composer it receives. The second invoke argument is an Integer that is unboxed and not otherwise
 * used.
 */
package ru.calvovel.android.follows.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableSet;
import kotlinx.collections.immutable.PersistentList;

import ru.calvovel.android.follows.ui.model.FollowContentItem;

public final class FollowsContentBlockComposable implements Function2 {
    public final ImmutableList $allFollows;
    public final ImmutableList $books;
    public final int $count;
    public final int $$changed;
    public final Function0 $onAllBooksNotificationsClick;
    public final Function1 $onAllFollowsNotificationsClick;
    public final Function0 $onClick;
    public final Modifier $modifier;
    /**
     * $l$1 holds the constructor's changed1 and $l$2 its defaults, and they go after the Composer
     * in that order.
     */
    public final int $l$1;
    public final int $l$2;
    public final Function0 $onAllFollowsClick;
    /**
     * Holds the constructor's onAllBooksClick and is passed tenth, between $onClick and
     * $onItemClick.
     */
    public final Function0 $onAllBooksClick$inlined;
    public final Function1 $onBookClick;
    public final Function1 $onItemClick;
    public final ImmutableSet $updatedFollows;
    public final boolean $loading;
    public final boolean $refreshing;

    public FollowsContentBlockComposable(Modifier modifier, ImmutableList books, ImmutableList allFollows, int count, ImmutableSet updatedFollows, Function0 onAllFollowsClick, Function1 onAllFollowsNotificationsClick, Function1 onBookClick, Function0 onClick, Function0 onAllBooksClick, Function1 onItemClick, boolean loading, boolean refreshing, Function0 onAllBooksNotificationsClick, int changed, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$books = books;
        this.$allFollows = allFollows;
        this.$count = count;
        this.$updatedFollows = updatedFollows;
        this.$onAllFollowsClick = onAllFollowsClick;
        this.$onAllFollowsNotificationsClick = onAllFollowsNotificationsClick;
        this.$onBookClick = onBookClick;
        this.$onClick = onClick;
        this.$onAllBooksClick$inlined = onAllBooksClick;
        this.$onItemClick = onItemClick;
        this.$loading = loading;
        this.$refreshing = refreshing;
        this.$onAllBooksNotificationsClick = onAllBooksNotificationsClick;
        this.$$changed = changed;
        this.$l$1 = changed1;
        this.$l$2 = defaults;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        PersistentList<FollowContentItem.ContentData> contentItems = FollowsContentBlockKt.contentItems;
        // Both changed masks go through updateChangedFlags, but only the first is ORed with 1:
        // with $$changed 6 and $l$1 6 the call gets 7 and 6. $l$2 is passed raw as the last
        // argument.
        FollowsContentBlockKt.FollowsContentBlock(this.$modifier, this.$books, this.$allFollows, this.$count, this.$updatedFollows, this.$onAllFollowsClick, this.$onAllFollowsNotificationsClick, this.$onBookClick, this.$onClick, this.$onAllBooksClick$inlined, this.$onItemClick, this.$loading, this.$refreshing, this.$onAllBooksNotificationsClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$l$1), this.$l$2);
        return Unit.INSTANCE;
    }
}
