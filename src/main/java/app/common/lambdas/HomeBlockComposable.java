/*
 * Calls one of three home-screen or follows composables again with the arguments captured at
 * construction, under the Composer passed to invoke. variant picks the function: the
 * recommendations banner, the follow card's reason block, or the extended book item with blur.
 */
package app.common.lambdas;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.follows.ui.components.FollowsContentCardNewKt;
import ru.calvovel.android.follows.ui.model.FollowContentItem;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockRecommendationsSurvey;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.ExtendedBookItemWithBlurKt;
import ru.calvovel.android.shared.homepage.ui.holders.recommendationsbanner.compose.RecommendationsBannerBlockKt;
import ru.calvovel.android.slider.ArtSliderTileItem;

public final class HomeBlockComposable implements Function2 {

    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * Callback passed unchanged as the third argument to whichever composable runs.
     */
    public final Function0 action;
    /**
     * Flags captured from the original call. Each invoke sets bit 1 on them before passing them
     * through updateChangedFlags.
     */
    public final int changedFlags;

    public HomeBlockComposable(Object obj, Object obj2, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.action = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming flags integer is ignored, and the captured changedFlags are passed on
        // instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Variants 0 and 1 select the first two composables. Any other value, for example 2,
        // treats first as an ArtSliderTileItem and second as a Function1.
        switch (this.variant) {
            case 0:
                // changedFlags | 1 sets the lowest bit, so 4 becomes 5 and 5 stays 5.
                RecommendationsBannerBlockKt.RecommendationsBannerBlock((ContentBlockRecommendationsSurvey) this.first, (HomeTab) this.second, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                FollowsContentCardNewKt.updateReasonBlock((ColumnScope) this.first, (FollowContentItem.ContentData) this.second, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ExtendedBookItemWithBlurKt.ExtendedBookItemWithBlur((ArtSliderTileItem) this.first, (Function1) this.second, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
