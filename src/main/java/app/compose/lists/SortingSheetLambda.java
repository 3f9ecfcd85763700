/*
 * Holds every argument of the sorting bottom sheet so that, when called with a Composer and a
 * flags Integer, it calls SortingBottomSheet again with the same visibility, callbacks, selection
 * and options.
 */
package app.compose.lists;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.reviews.domain.SortingType;
import ru.calvovel.android.reviews.ui.compose.SortingBottomSheetKt;

public final class SortingSheetLambda implements Function2 {
    public final boolean isVisible;
    public final Function1 onSortingSelected;
    public final SortingType selectedSorting;
    public final ImmutableList options;
    public final Function0 onDismiss;
    /**
     * The caller's flags; invoke passes 1 | changed through updateChangedFlags instead of the
     * flags it receives, so changed 0 becomes input 1.
     */
    public final int changed;

    public SortingSheetLambda(boolean isVisible, Function1 onSortingSelected, SortingType selectedSorting, ImmutableList options, Function0 onDismiss, int changed) {
        this.isVisible = isVisible;
        this.onSortingSelected = onSortingSelected;
        this.selectedSorting = selectedSorting;
        this.options = options;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawFlags) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawFlags).intValue();
        SortingBottomSheetKt.SortingBottomSheet(this.isVisible, this.onSortingSelected, this.selectedSorting, this.options, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changed));
        return Unit.INSTANCE;
    }
}
