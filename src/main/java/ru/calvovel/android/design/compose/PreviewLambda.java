/*
 * Shared restart lambda for three preview composables, chosen by kind: 0 replays
 * ShowToastEffectPreview, 1 replays LitresTextFieldPreview, and any other value delegates to
 * playPauseButtonPreviewContent.
 */
package ru.calvovel.android.design.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.LitresTextFieldKt;
import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerPlayPauseButtonKt;

public final class PreviewLambda implements Function2 {
    public final int kind;
    public final int changed;

    /**
     * Takes changed before kind, the reverse of the field order, so callers must pass the
     * arguments in this order.
     */
    public PreviewLambda(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                changedValue.intValue();
                ToastKt.ShowToastEffectPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                changedValue.intValue();
                LitresTextFieldKt.LitresTextFieldPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Unlike the first two branches, this one forwards the raw incoming changed value
                // along with the captured one and returns whatever the delegate returns.
                return PlayerPlayPauseButtonKt.playPauseButtonPreviewContent(this.changed, composer, changedValue.intValue());
        }
    }
}
