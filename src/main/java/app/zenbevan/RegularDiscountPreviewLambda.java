/*
 * Maps variant to one of four parameterless composables and returns Unit each time. Each
 * composable is called with the Composer argument and the stored changed mask, with its lowest bit
 * set, through updateChangedFlags.
 */
package app.zenbevan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqHowToGetBonusesLayoutKt;
import ru.calvovel.android.design.compose.components.LitresSearchFieldKt;
import ru.calvovel.android.features.coupons.ui.components.RedeemedDiscountItemKt;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementLoadingLayoutKt;

public final class RegularDiscountPreviewLambda implements Function2 {
    /**
     * Values 0, 1 and 2 each have their own branch. Every other value goes to the subscription
     * management loading layout.
     */
    public final int variant;
    public final int changed;

    /**
     * Takes the changed mask first and the variant second, so new RegularDiscountPreviewLambda(0,
     * 2) shows the long-text search field preview with updateChangedFlags(1).
     */
    public RegularDiscountPreviewLambda(int i, int i2) {
        this.variant = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RedeemedDiscountItemKt.RedeemRegularDiscountItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // howToGetBonusesInLitres receives only the Composer and the adjusted mask, like
                // the preview branches.
                BonusFaqHowToGetBonusesLayoutKt.howToGetBonusesInLitres(composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                LitresSearchFieldKt.LitresSearchFieldWithLongTextPreview(composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                LitresSubscriptionManagementLoadingLayoutKt.LitresSubscriptionManagementLoadingLayout(composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
