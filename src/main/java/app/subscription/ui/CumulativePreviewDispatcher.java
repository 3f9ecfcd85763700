/*
 * A two-way dispatcher: variant 0 draws the cumulative discount preview and every other value
 * draws the homepage sections shimmer. Each branch passes the Composer from obj and a mask derived
 * from changedBits.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.homepage.ui.compose.HomepageSectionsShimmerKt;
import ru.calvovel.android.subscription.common.presentation.compose.view.CumulativeDiscountViewKt;

public final class CumulativePreviewDispatcher implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final int changedBits;

    /**
     * The parameter order is (changedBits, caseIndex), the reverse of the field declarations.
     */
    public CumulativePreviewDispatcher(int changedBits, int caseIndex) {
        this.variant = caseIndex;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Values such as 1, 2 or -3 all take the default branch.
        switch (caseIndex) {
            case 0:
                CumulativeDiscountViewKt.CumulativeDiscountPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                HomepageSectionsShimmerKt.HomepageSectionsShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
