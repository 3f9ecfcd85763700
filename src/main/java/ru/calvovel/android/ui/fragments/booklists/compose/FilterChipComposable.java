/*
 * Restart lambda that re-invokes FiltersButton with the captured filter index and click callback,
 * forcing the button to run again when Compose restarts its scope.
 */
package ru.calvovel.android.ui.fragments.booklists.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterChipComposable implements Function2 {
    public final int filterIndex;
    public final Function0 onClick;
    public final int changed;

    /**
     * The second int is the changed mask and the callback comes last. This differs from the field
     * order, so callers must pass the index first.
     */
    public FilterChipComposable(int i, int i2, Function0 function0) {
        this.filterIndex = i;
        this.onClick = function0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        List<FastFilterUiItem> defaultFastFilters = BooksListFiltersKt.defaultFastFilters;
        // OR-ing 1 into the mask forces the button to run; the index is forwarded unchanged.
        BooksListFiltersKt.FiltersButton(this.filterIndex, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
