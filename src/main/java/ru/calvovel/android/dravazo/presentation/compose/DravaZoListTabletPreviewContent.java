/*
 * Replays the tablet preview of the DravaZo list layout. Only the changed flags are captured; bit
 * 0 is forced on and the result is passed through updateChangedFlags.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DravaZoListTabletPreviewContent implements Function2 {
    /**
     * Flags from the preview's first call. This is the only captured state.
     */
    public final int changed;

    public DravaZoListTabletPreviewContent(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Stored flags 0 become 1, forcing the preview to redraw.
        DravaZoListLayoutKt.DravaZoListLayoutTabletPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
