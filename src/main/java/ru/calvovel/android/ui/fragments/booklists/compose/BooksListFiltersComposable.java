/*
 * Restart lambda for the filters header. It re-invokes BooksListFiltersHeader with the captured
 * filters state, callbacks, visibility flag and content slot, forcing re-execution through the
 * changed mask.
 */
package ru.calvovel.android.ui.fragments.booklists.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BooksListFiltersComposable implements Function2 {
    public final BooksListFiltersState filtersState;
    public final BooksListCallbacks callbacks;
    public final int changed;
    public final Function3 content;
    /**
     * Chooses whether the header draws its filter controls; it is forwarded unchanged to
     * BooksListFiltersHeader.
     */
    public final boolean showFilters;

    public BooksListFiltersComposable(BooksListFiltersState filtersState, BooksListCallbacks callbacks, boolean b, Function3 content, int i) {
        this.filtersState = filtersState;
        this.callbacks = callbacks;
        this.showFilters = b;
        this.content = content;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        BooksListCallbacks defaultCallbacks = BooksListBodyKt.defaultCallbacks;
        // Bit 0 is set so the restarted header runs instead of being skipped. Unlike the body
        // lambda, this call takes no defaults mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function3 function3 = this.content;
        BooksListBodyKt.BooksListFiltersHeader(this.filtersState, callbacks, showFilters, function3, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
