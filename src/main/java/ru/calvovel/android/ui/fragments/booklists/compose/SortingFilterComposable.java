/*
 * Restart lambda that re-invokes SortingLabel with the captured sorting state and sorting-change
 * callback, forcing re-execution through the changed mask whenever Compose restarts that scope.
 */
package ru.calvovel.android.ui.fragments.booklists.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SortingFilterComposable implements Function2 {
    public final Function1 onSortingChange;
    public final int changed;
    /**
     * Sorting part of the visible filters state, shown by the label that this lambda re-runs.
     */
    public final BooksListFiltersState.Visible.Sorting sorting;

    public SortingFilterComposable(BooksListFiltersState.Visible.Sorting sorting, Function1 onSortingChange, int i) {
        this.sorting = sorting;
        this.onSortingChange = onSortingChange;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        List<FastFilterUiItem> defaultFastFilters = BooksListFiltersKt.defaultFastFilters;
        // SortingLabel receives the captured sorting unchanged; bit 0 of the mask is forced so the
        // label runs even if nothing changed.
        BooksListFiltersKt.SortingLabel(this.sorting, onSortingChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
