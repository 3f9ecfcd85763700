/*
 * Restart lambda that re-invokes BooksListLayout with the captured title, view state, filters
 * state and callbacks, forcing re-execution through the changed mask. BooksListLayout takes no
 * defaults mask, so only the changed flags are kept.
 */
package ru.calvovel.android.ui.fragments.booklists.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.tiles.ui.BookViewState;

public final class BooksListLayoutComposable implements Function2 {
    public final String title;
    public final BookViewState viewState;
    public final BooksListFiltersState filtersState;
    public final BooksListCallbacks callbacks;
    public final int changed;

    public BooksListLayoutComposable(String title, BookViewState bookViewState, BooksListFiltersState filtersState, BooksListCallbacks callbacks, int i) {
        this.title = title;
        this.viewState = bookViewState;
        this.filtersState = filtersState;
        this.callbacks = callbacks;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = BooksListLayoutKt.defaultIndex;
        // The changed mask is OR-ed with 1 before updateChangedFlags, so the layout is executed
        // rather than skipped when Compose restarts this scope.
        BooksListLayoutKt.BooksListLayout(this.title, this.viewState, this.filtersState, this.callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
