/*
 * Restart lambda that re-invokes BooksListContent with the captured items list, callbacks,
 * modifier and content padding whenever Compose recomposes that scope. The Composer comes in as
 * the first argument, and the second argument is read but not used.
 */
package ru.calvovel.android.ui.fragments.booklists.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooksListContentComposable implements Function2 {
    public final Modifier modifier;
    public final BooksListCallbacks callbacks;
    /**
     * Changed mask of the original call; bit 0 is forced on before each restart.
     */
    public final int changed;
    /**
     * Default-arguments mask, forwarded as-is so omitted parameters keep their defaults.
     */
    public final int defaults;
    public final List items;
    public final PaddingValues contentPadding;

    public BooksListContentComposable(List items, BooksListCallbacks callbacks, Modifier modifier, PaddingValues paddingValues, int i, int i2) {
        this.items = items;
        this.callbacks = callbacks;
        this.modifier = modifier;
        this.contentPadding = paddingValues;
        this.changed = i;

        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        // The call receives the flags in the same order as the original BooksListContent call;
        // swapping the two masks would make defaults look like change flags.
        BooksListContentKt.BooksListContent(items, callbacks, modifier, contentPadding, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
