/*
 * Restart lambda that Compose calls with a Composer and an ignored int to re-run BooksListBody for
 * a recomposition scope. It replays the view state, filters state, callbacks, body settings and
 * modifier captured at the original call, together with that call's flag masks, so the restarted
 * body matches the first composition.
 */
package ru.calvovel.android.ui.fragments.booklists.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.tiles.ui.BookViewState;

public final class BooksListBodyComposable implements Function2 {
    public final Modifier modifier;

    public final BooksListFiltersState filtersState;

    /**
     * Changed-flags bitmask from the original call, reused on every restart after being adjusted.
     */
    public final int changed;

    /**
     * Default-arguments bitmask, passed through unchanged so parameters that were omitted on the
     * first call still take their defaults.
     */
    public final int defaults;

    public final BookViewState viewState;

    public final BooksListCallbacks callbacks;

    public final BooksListBodySettings bodySettings;

    public BooksListBodyComposable(BookViewState viewState, BooksListFiltersState filtersState, BooksListCallbacks callbacks, BooksListBodySettings bodySettings, Modifier modifier, int i, int i2) {
        this.viewState = viewState;
        this.filtersState = filtersState;
        this.callbacks = callbacks;
        this.bodySettings = bodySettings;
        this.modifier = modifier;
        this.changed = i;

        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        BooksListCallbacks defaultCallbacks = BooksListBodyKt.defaultCallbacks;
        // Setting bit 0 marks the restarted call as forced, so the body runs instead of being
        // skipped; updateChangedFlags then adjusts the rest of the mask for a restart.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BooksListBodyKt.BooksListBody(this.viewState, this.filtersState, this.callbacks, this.bodySettings, this.modifier, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
