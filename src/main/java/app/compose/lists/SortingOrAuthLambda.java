/*
 * Re-invokes one of two composables with the captured arguments when called with a Composer and a
 * boxed flags Integer: kind 0 draws the sorting options list, and any other kind runs the auth
 * screen's input-effect observer. The constructor takes kind last, and changed holds the flags the
 * caller started with.
 */
package app.compose.lists;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.auth.presentation.start.tabauth.TabAuthScreenKt;
import ru.calvovel.android.auth.presentation.start.tabauth.TabAuthViewModel;
import ru.calvovel.android.reviews.domain.SortingType;
import ru.calvovel.android.reviews.ui.compose.SortingBottomSheetKt;

public final class SortingOrAuthLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final int changed;
    public final Object second;
    public final Object third;

    public SortingOrAuthLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.changed = changed;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawFlags) {
        switch (this.kind) {
            case 0:
                SortingType selectedSorting = (SortingType) this.first;
                ImmutableList options = (ImmutableList) this.second;
                Function1 onSortingSelected = (Function1) this.third;
                ((Integer) rawFlags).intValue();
                SortingBottomSheetKt.SortingOptionsList(selectedSorting, options, onSortingSelected, (Composer) rawComposer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changed));
                return Unit.INSTANCE;
            default:
                ((Integer) rawFlags).intValue();
                TabAuthScreenKt.observeInputEffects((String) this.first, (String) this.second, (TabAuthViewModel) this.third, (Composer) rawComposer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changed));
                return Unit.INSTANCE;
        }
    }
}
