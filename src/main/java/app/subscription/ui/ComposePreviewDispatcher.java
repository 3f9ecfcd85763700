/*
 * One Function2 class serves six parameterless composables, picked by the variant stored at
 * construction. Variant 0 draws the free-book block preview, 1 the connecting loyalty layout, 2
 * the one-click progress loader, 3 the follow loading item preview and 4 the today timeline item.
 * Any other value draws the confirm-type chooser preview. Every branch forwards the Composer from
 * obj and a mask built from changedBits, then returns Unit.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.password.confirm.ui.ChooseConfirmTypeLayoutKt;
import ru.calvovel.android.bonusannounce.presentation.score.LoyaltyStatusLayoutsKt;
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickProgressLoaderKt;
import ru.calvovel.android.follows.ui.components.FollowLoadingItemKt;
import ru.calvovel.android.subsciption.freeze.presentation.FreezeSubscriptionContentKt;
import ru.calvovel.android.subscription.common.presentation.compose.view.ChooseFreeBookBlockKt;

public final class ComposePreviewDispatcher implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final int changedBits;

    /**
     * Arguments arrive as (changedBits, caseIndex); swapping them would pick the wrong composable
     * and pass a wrong mask.
     */
    public ComposePreviewDispatcher(int changedBits, int caseIndex) {
        this.variant = caseIndex;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // There is no range check, so a variant of 5, -1 or 99 falls to the default branch.
        switch (caseIndex) {
            case 0:
                // Each case computes updateChangedFlags(changedBits | 1), so a changedBits of 2
                // yields updateChangedFlags(3).
                ChooseFreeBookBlockKt.ChooseFreeBookBlockPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 1:
                LoyaltyStatusLayoutsKt.ConnectingLoyaltyLayout(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 2:
                OneClickProgressLoaderKt.OneClickProgressLoaderContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 3:
                FollowLoadingItemKt.FollowLoadingItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 4:
                FreezeSubscriptionContentKt.TodayTimelineItem(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                ChooseConfirmTypeLayoutKt.ChooseConfirmTypeLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
