/*
 * Routes a (Composer, Integer) call to one of two composables by kind. Kind 0 forwards the stored
 * value and the caller's mask to the update-dialog preview and returns what it returns. Any other
 * kind draws TopBlockBackground and returns Unit.
 */
package app.compose.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.playerx.ui.audiobookupdate.AudioBookUpdateDialogKt;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTariffListTopBlockKt;

public final class IntContentAdapter implements Function2 {
    public final int kind;
    public final int value;

    public IntContentAdapter(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (this.kind) {
            case 0:
                Integer changedArg = (Integer) p2;
                int changedValue = changedArg.intValue();
                return AudioBookUpdateDialogKt.invokeAudioBookUpdateDialogPreview(this.value, composer, changedValue);
            default:
                Integer changedArg2 = (Integer) p2;
                // The incoming mask is unboxed only for its cast. TopBlockBackground gets the
                // stored value instead, with bit 0 set and run through updateChangedFlags.
                changedArg2.intValue();
                LitresSubscriptionLandingTariffListTopBlockKt.TopBlockBackground(composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
        }
    }
}
