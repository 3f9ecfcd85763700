/*
 * Restart lambda shared by two composables: variant 0 replays ButtonShimmer and any other variant
 * replays BoughtBookContainer. What target and the two ints mean depends on which branch runs.
 */
package app.slider.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.book.domain.ArtCover;
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose.FourthBookPresentInfoKt;
import ru.calvovel.android.slider.compose.ShimmersKt;

public final class ShimmerPresentInfoComposable implements Function2 {
    public final int variant;
    public final Object target;
    public final int firstValue;
    public final int secondValue;

    /**
     * The parameter order is firstValue, secondValue, variant, target, which differs from the
     * field order, so callers pass the two ints first.
     */
    public ShimmerPresentInfoComposable(int firstValue, int secondValue, int variant, Object target) {
        this.variant = variant;
        this.target = target;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For ButtonShimmer, target is a Modifier, firstValue is the changed mask and secondValue
        // is the defaults mask. Otherwise target is an ArtCover, firstValue is a plain argument
        // and secondValue is the changed mask that gets bit 0 set.
        switch (this.variant) {
            case 0:
                ShimmersKt.ButtonShimmer((Modifier) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstValue | 1), this.secondValue);
                break;
            default:
                FourthBookPresentInfoKt.BoughtBookContainer((ArtCover) this.target, this.firstValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondValue | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
