/*
 * Selects one of six parameterless composables by variant and invokes it with the Composer
 * argument and the stored changed mask. The mask has its lowest bit set before updateChangedFlags
 * runs. Every branch returns Unit.
 */
package app.zenbevan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.compose.DravaZoListLayoutKt;
import ru.calvovel.android.authorization.presentation.code.TimerCodeKt;
import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqHowToPayWithBonusesLayoutKt;
import ru.calvovel.android.features.coupons.ui.components.RedeemedSubscriptionItemKt;
import ru.calvovel.android.reader.upsale.compose.UpsellShimmerPlaceHolderKt;
import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionStatusViewKt;

public final class SubscriptionPreviewLambda implements Function2 {
    /**
     * Values 0 to 4 select their own composable. 5 and any other value, negatives included, reach
     * the upsell shimmer placeholder.
     */
    public final int variant;
    /**
     * Fixed at construction, so every invoke replays the same value, adjusted the same way.
     */
    public final int changed;

    /**
     * Parameter i is the mask and i2 is the variant, so new SubscriptionPreviewLambda(4, 4) calls
     * TimerCodeLayoutPreview with updateChangedFlags(5).
     */
    public SubscriptionPreviewLambda(int i, int i2) {
        this.variant = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RedeemedSubscriptionItemKt.SubscriptionLabelPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SubscriptionStatusViewKt.LitresGraceSubscriptionStatusPreview(composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                BonusFaqHowToPayWithBonusesLayoutKt.BonusFaqHowToPayWithBonusesLayout(composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The confirm-dialog preview is reached the same way as the others and takes no
                // state from this lambda beyond the mask.
                DravaZoListLayoutKt.DravaZoListConfirmTakeByBelverexDialogPreview(composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                TimerCodeKt.TimerCodeLayoutPreview(composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                UpsellShimmerPlaceHolderKt.UpsellShimmerPlaceHolder(composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
