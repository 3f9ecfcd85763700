/*
 * Renders one of four parameterless composables, picked by variant, when invoked with a Composer.
 * Variant 0 is StoriesShimmer, 1 is CancelAutoRenewalLoadingEnabledPreview, 2 is Filters, and any
 * other value is WriteReplyForCommentLoadingLayout. Apart from the variant it stores only the
 * changed mask, which every branch passes on with bit 0 set through updateChangedFlags.
 */
package loading.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reviews.ui.compose.reply.layout.WriteReplyForCommentLoadingLayoutKt;
import ru.calvovel.android.sequence.ui.layout.SequenceLoadingLayoutKt;
import ru.calvovel.android.shared.homepage.ui.holders.stories.compose.StoriesShimmerKt;
import ru.calvovel.android.subscription.common.presentation.compose.view.CancelAutoRenewalViewKt;

public final class LoadingLayoutContent implements Function2 {

    /* Selects which loading composable invoke renders. */
    public final int variant;

    public final int changed;

    /**
     * Takes the mask before the variant; for example, new LoadingLayoutContent(0, 2) renders
     * Filters with mask 0 | 1 = 1.
     */
    public LoadingLayoutContent(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Variants outside 0 to 2, negatives included, fall to the default branch.
        switch (this.variant) {
            case 0:
                ((Integer) p2).intValue();
                StoriesShimmerKt.StoriesShimmer((Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) p2).intValue();
                CancelAutoRenewalViewKt.CancelAutoRenewalLoadingEnabledPreview((Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) p2).intValue();
                SequenceLoadingLayoutKt.Filters((Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                WriteReplyForCommentLoadingLayoutKt.WriteReplyForCommentLoadingLayout((Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
