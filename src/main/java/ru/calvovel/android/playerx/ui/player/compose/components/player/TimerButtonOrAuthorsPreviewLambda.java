/*
 * Dispatches on kind. Kind 0 forwards the stored value, the Composer and the boxed changed mask to
 * timerButtonRecompose. Any other kind renders the authors block preview with flags built from the
 * stored value with bit 0 set, and returns Unit.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.author.presentation.AuthorsBlockKt;

public final class TimerButtonOrAuthorsPreviewLambda implements Function2 {
    public final int kind;
    public final int value;

    /**
     * Arguments are (value, kind), the reverse of field order.
     */
    public TimerButtonOrAuthorsPreviewLambda(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int value = this.value;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                // The changed mask is passed on still boxed as an Integer and is not unboxed here.
                return PlayerTimerButtonKt.timerButtonRecompose(value, composer, changed);
            default:
                changed.intValue();
                float padding = AuthorsBlockKt.DefaultPadding;
                // A stored value of 2 becomes 3 before it goes through updateChangedFlags.
                AuthorsBlockKt.AuthorsBlockPreview(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
        }
    }
}
