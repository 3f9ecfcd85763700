/*
 * Holds the arguments of one SubscriptionBooksBlock call so the Compose runtime can replay that
 * call later through the two-argument function interface. The constructor captures the books type,
 * book list, click handler, modifier and two int masks. invoke takes the Composer from its first
 * argument and calls SubscriptionBooksBlock with the same captured values and a recomputed changed
 * mask.
 */
package app.subscription.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionBooksBlockKt;
import ru.calvovel.android.subscription.ui.model.SubscriptionBooksType;

public final class SubscriptionBooksBlockContent implements Function2 {
    public final SubscriptionBooksType booksType;
    public final int changed;
    public final int changed1;
    public final ImmutableList books;
    public final Function1 onBookClick;
    public final Modifier modifier;

    public SubscriptionBooksBlockContent(SubscriptionBooksType booksType, ImmutableList books, Function1 onBookClick, Modifier modifier, int changed, int changed1) {
        this.booksType = booksType;
        this.books = books;
        this.onBookClick = onBookClick;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        final Composer composer1 = (Composer) composer;
        ((Integer)integer).intValue();
        int changedFlags = this.changed;
        // OR-ing in 1 sets the lowest bit before updateChangedFlags rewrites the mask, so for a
        // stored mask of 0 the block receives updateChangedFlags(1) rather than the raw 0.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // changed1 is passed through untouched as the last argument of the block call.
        int defaults = this.changed1;
        final SubscriptionBooksType booksType = this.booksType;
        final ImmutableList books = this.books;
        final Function1 function = this.onBookClick;
        final Modifier modifier = this.modifier;
        SubscriptionBooksBlockKt.SubscriptionBooksBlock(booksType, books, function, modifier, composer1, updatedFlags, defaults);

        return Unit.INSTANCE;
    }
}
