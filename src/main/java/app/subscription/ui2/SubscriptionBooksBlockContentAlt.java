/*
 * Captures one set of SubscriptionBooksBlock arguments and replays them when invoked with a
 * Composer. Its body is identical to SubscriptionBooksBlockContent, so the two classes give the
 * same call for the same inputs. All fields are final and set once in the constructor, so every
 * invoke on one instance renders the same books type, list, click handler and modifier.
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

public final class SubscriptionBooksBlockContentAlt implements Function2 {
    public final SubscriptionBooksType booksType;
    public final int changed;
    public final int changed1;
    public final ImmutableList books;
    public final Function1 onBookClick;
    public final Modifier modifier;

    public SubscriptionBooksBlockContentAlt(SubscriptionBooksType booksType, ImmutableList books, Function1 onBookClick, Modifier modifier, int changed, int changed1) {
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
        // The stored mask gets bit 0 set and then goes through updateChangedFlags; a stored 4, for
        // example, becomes 5 before the update call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int defaults = this.changed1;
        final SubscriptionBooksType booksType = this.booksType;
        final ImmutableList books = this.books;
        final Function1 function = this.onBookClick;
        final Modifier modifier = this.modifier;
        // Argument order matters here: both masks follow the Composer, with the adjusted one first
        // and changed1 last.
        SubscriptionBooksBlockKt.SubscriptionBooksBlock(booksType, books, function, modifier, composer1, updatedFlags, defaults);

        return Unit.INSTANCE;
    }
}
