/*
 * Replays one of two parameterless composables: variant 0 gives the redeemed collection gift
 * preview, and any other value gives the add-phone-number preview. Each receives the Composer
 * argument and the stored mask after its low bit is set and updateChangedFlags is applied.
 */
package app.zenbevan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.ralvano.presentation.add.ui.AddPhoneNumberLayoutKt;
import ru.calvovel.android.features.coupons.ui.components.RedeemedBookGiftItemKt;

public final class GiftPreviewLambda implements Function2 {
    public final int variant;
    public final int changed;

    /**
     * Called as (changed, variant), which is the reverse of the field order.
     */
    public GiftPreviewLambda(int i, int i2) {
        this.variant = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                RedeemedBookGiftItemKt.RedeemedCollectionBookGiftItemPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                AddPhoneNumberLayoutKt.AddPhoneNumberLayoutNewPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
