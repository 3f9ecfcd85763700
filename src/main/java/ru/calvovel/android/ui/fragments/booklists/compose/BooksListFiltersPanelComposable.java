/*
 * Restart lambda for the filters panel. It re-invokes BooksListFilters with the captured visible
 * filters state, change, dismiss and sort-change callbacks, and modifier. Bit 0 of the changed
 * mask is forced on and the defaults mask is passed through unchanged.
 */
package ru.calvovel.android.ui.fragments.booklists.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooksListFiltersPanelComposable implements Function2 {
    public final Modifier modifier;
    public final Function0 onDismiss;
    public final Function1 onSortChange;
    public final int changed;
    public final Function1 onChange;
    /**
     * Only the Visible variant of the filters state is held, so this panel is recomposed only for
     * a state that has its filter data.
     */
    public final BooksListFiltersState.Visible visibleState;

    /**
     * Defaults mask from the first call; without it, omitted parameters such as the modifier would
     * not fall back to their defaults on restart.
     */
    public final int defaults;

    public BooksListFiltersPanelComposable(BooksListFiltersState.Visible visibleState, Function1 onChange, Function0 function0, Function1 onSortChange, Modifier modifier, int i, int i2) {
        this.visibleState = visibleState;
        this.onChange = onChange;
        this.onDismiss = function0;
        this.onSortChange = onSortChange;
        this.modifier = modifier;
        this.changed = i;

        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        List<FastFilterUiItem> defaultFastFilters = BooksListFiltersKt.defaultFastFilters;
        // Forcing bit 0 makes the panel run again on restart even when no input has changed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BooksListFiltersKt.BooksListFilters(this.visibleState, this.onChange, this.onDismiss, this.onSortChange, this.modifier, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
