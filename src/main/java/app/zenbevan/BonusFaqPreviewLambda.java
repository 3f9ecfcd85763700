/*
 * Replays one of five parameterless composables selected by variant. Each branch hands the
 * composable the Composer argument and the stored changed mask, with its low bit set and passed
 * through updateChangedFlags, then returns Unit.
 */
package app.zenbevan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqHowToGetBonusesLayoutKt;
import ru.calvovel.android.features.coupons.ui.components.RedeemedDiscountItemKt;
import ru.calvovel.android.follows.ui.components.FollowsEmptyViewKt;
import ru.calvovel.android.stories.ui.compose.StoriesScreenKt;
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationLayoutKt;

public final class BonusFaqPreviewLambda implements Function2 {
    /**
     * Values 0 to 3 pick their own composable. Any other value, negatives included, reaches the
     * default purchase-congratulation loading preview.
     */
    public final int variant;
    public final int changed;

    /**
     * The first argument becomes changed and the second becomes variant, so new
     * BonusFaqPreviewLambda(2, 1) calls BonusFaqHowToGetBonusesLayout with updateChangedFlags(3).
     */
    public BonusFaqPreviewLambda(int i, int i2) {
        this.variant = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RedeemedDiscountItemKt.RedeemCollectionDiscountItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                BonusFaqHowToGetBonusesLayoutKt.BonusFaqHowToGetBonusesLayout(composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                FollowsEmptyViewKt.FollowEmptyViewPreview(composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // setLockedOrientationEffect is replayed the same way as the preview branches,
                // with only the Composer and the adjusted mask.
                StoriesScreenKt.setLockedOrientationEffect(composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                PurchaseCongratulationLayoutKt.PurchaseCongratulationLoadingPhonePreview(composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
