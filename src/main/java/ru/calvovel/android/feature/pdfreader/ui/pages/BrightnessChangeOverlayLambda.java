/*
 * Redraws the brightness overlay composable with the brightness value and changed mask captured at
 * construction, each time the runtime calls invoke with a Composer.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BrightnessChangeOverlayLambda implements Function2 {
    public final int brightness;
    public final int changed;

    public BrightnessChangeOverlayLambda(int brightness, int changed) {
        this.brightness = brightness;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the force bit, so the overlay recomposes even when brightness is
        // unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BrightnessChangeOverlayKt.BrightnessChangeOverlay(this.brightness, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
