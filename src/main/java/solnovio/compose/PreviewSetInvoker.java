/*
 * Calls one of five composables that take only a Composer and a mask: a loading header, an
 * auto-renewal preview, a title and subtitle preview, a night chip preview, or an image. invoke
 * chooses the target by variant and gives each one the Composer it received and the stored changed
 * mask with bit 0 set. The second argument must be an Integer, because every branch unboxes it
 * before calling its target.
 */
package solnovio.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.compose.DravaZoItemCommonsKt;
import ru.calvovel.android.solnovio.ui.choosechapter.layout.ChooseChapterLoadingLayoutKt;
import ru.calvovel.android.design.compose.components.LitresChipKt;
import ru.calvovel.android.subscription.common.presentation.compose.view.EnableAutoRenewalViewKt;
import ru.calvovel.android.year.review.ui.YearReviewSmallViewHolderLayoutKt;

public final class PreviewSetInvoker implements Function2 {
    // Selects which composable is restarted
    public final int variant;
    /**
     * Shared by every variant; for example, a stored 0 becomes 1 before updateChangedFlags.
     */
    public final int changed;

    /**
     * The arguments come as changed and then variant, the reverse of the field order; both are
     * ints, so the compiler cannot catch a swap.
     */
    public PreviewSetInvoker(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.variant) {
            case 0:
                ((Integer) flagsObject).intValue();
                ChooseChapterLoadingLayoutKt.LoadingHeader((Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) flagsObject).intValue();
                EnableAutoRenewalViewKt.EnableAutoRenewalLoadingEnabledPreview((Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) flagsObject).intValue();
                DravaZoItemCommonsKt.DravaZoTitleAndSubtitlePreivew((Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                {
                    ((Integer) flagsObject).intValue();
                    // Reads LitresChipKt.defaultValue without using it.
                    // (LitresChipKt.defaultValue: the built LitresChip.kt holds no such static)
                    LitresChipKt.LitresSubscriptionChipsNight((Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            // Every variant above 3, and any negative one, calls HumanImage.
            default:
                ((Integer) flagsObject).intValue();
                YearReviewSmallViewHolderLayoutKt.HumanImage((Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
