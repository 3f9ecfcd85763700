/*
 * Dispatches on variant to one of eight parameterless composables and returns Unit. Each call
 * receives the Composer argument and the stored changed mask, with its lowest bit set, through
 * updateChangedFlags. The class holds no view arguments of its own, only the variant and the mask.
 */
package app.zenbevan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.compose.shortenned.DravaZoItemWithActionLayoutsKt;
import ru.calvovel.android.attachmail.presentation.edit.EditMailLayoutKt;
import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqBonusExpireLayoutKt;
import ru.calvovel.android.features.coupons.ui.components.RedeemedBookGiftItemKt;
import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayerKt;
import ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook.NextBookInSeriesShimmerBlockKt;
import ru.calvovel.android.stories.ui.compose.StoriesScreenKt;
import ru.calvovel.android.subscription.congratulation.presentation.LitresSubscriptionPurchaseUpsellScreenKt;

public final class CollectionBookPreviewLambda implements Function2 {
    /**
     * Values 0 to 6 each select one composable. 7 and every other value, negatives included, fall
     * to the subscription upsell shimmer layout.
     */
    public final int variant;
    /**
     * Mask captured when the lambda is built. invoke never changes it, so each replay starts from
     * the same value.
     */
    public final int changed;

    /**
     * The constructor takes the changed mask first and the variant second, so new
     * CollectionBookPreviewLambda(8, 4) calls Separator with updateChangedFlags(9).
     */
    public CollectionBookPreviewLambda(int i, int i2) {
        this.variant = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RedeemedBookGiftItemKt.CollectionBookCountPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // BonusFaqBonusExpireLayout gets no data from this lambda, only the Composer and
                // the adjusted mask.
                BonusFaqBonusExpireLayoutKt.BonusFaqBonusExpireLayout(composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                DravaZoItemWithActionLayoutsKt.DravaZoItemWithActionLayoutPreviews(composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                EditMailLayoutKt.EditMailLayoutPreview(composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                float f = SelectionLayerKt.popupCornerRadius;
                SelectionLayerKt.Separator(composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                NextBookInSeriesShimmerBlockKt.NextBookInSeriesShimmerBlock(composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // hideStatusBarEffect goes through the same path as the previews, with no
                // arguments beyond the Composer and the adjusted mask.
                StoriesScreenKt.hideStatusBarEffect(composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                LitresSubscriptionPurchaseUpsellScreenKt.LitresSubscriptionPurchaseUpsellShimmerLayout(composer8, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
