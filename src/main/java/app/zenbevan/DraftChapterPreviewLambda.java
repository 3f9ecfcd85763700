/*
 * Chooses one of four composables by variant. Three branches take only the Composer and the stored
 * mask with its low bit set, and return Unit. Variant 2 instead passes the raw mask, the Composer
 * and the incoming Int to updateEnabledSleepTimerPreview, and returns whatever that call returns.
 */
package app.zenbevan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.password.restore.ui.RecoverPasswordLayoutKt;
import ru.calvovel.android.bookcard.presentation.ui.compose.DraftChapterKt;
import ru.calvovel.android.features.coupons.ui.components.RedeemedBookGiftItemKt;
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.SleepTimerVIewKt;

public final class DraftChapterPreviewLambda implements Function2 {
    public final int variant;
    public final int changed;

    /**
     * The first argument is the changed mask and the second is the variant. Any variant other than
     * 0, 1 or 2 reaches the password-recovery preview.
     */
    public DraftChapterPreviewLambda(int i, int i2) {
        this.variant = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RedeemedBookGiftItemKt.RedeemedBookGiftItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                DraftChapterKt.DraftChapterPreviewSoonInSales(composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Unlike the other branches, this one keeps the Int argument and does not OR the
                // mask with 1.
                int intValue = ((Integer) obj2).intValue();
                return SleepTimerVIewKt.updateEnabledSleepTimerPreview(this.changed, (Composer) obj, intValue);
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                RecoverPasswordLayoutKt.RecoverPasswordLayoutPreviewForMail(composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
