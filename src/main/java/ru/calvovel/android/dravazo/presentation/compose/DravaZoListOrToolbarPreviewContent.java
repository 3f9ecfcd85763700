/*
 * Replays either HandleReadFreeAdsVisibility or the player toolbar preview, depending on a stored
 * integer. The first branch rebuilds the flags itself. The second hands both the stored flags and
 * the incoming changed value to a PlayerToolbarKt helper and returns whatever that helper returns.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerToolbarKt;

public final class DravaZoListOrToolbarPreviewContent implements Function2 {
    public final int changed;
    public final int variant;

    public DravaZoListOrToolbarPreviewContent(int changed, int variant) {
        this.changed = changed;
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The value is kept boxed so that each branch can unbox it in its own way.
        Integer changedValue = (Integer) changedArg;
        // variant picks which composable is recomposed
        switch (this.variant) {
            case 0:
                {
                    // Unboxed only for the Integer check; the value is then discarded, and the
                    // stored flags drive the call.
                    changedValue.intValue();
                    DravaZoListScreenKt.HandleReadFreeAdsVisibility(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Auto-unboxing here throws a NullPointerException if Compose passed null.
                    int intValue = changedValue;
                    // Unlike the other branch, this one forwards the incoming value and leaves
                    // flag handling to the helper, so its return value becomes the result of
                    // invoke.
                    return PlayerToolbarKt.restartPlayerToolbarPreview(this.changed, composer, intValue);
                }
        }
    }
}
