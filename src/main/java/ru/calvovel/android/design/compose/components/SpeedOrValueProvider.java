/*
 * Supplies a value on demand from one captured float, with variant choosing what is returned.
 * Variant 0 returns the float boxed as a Float. Any other variant returns whatever
 * PlayerPlaybackSpeedViewKt.createSpeedState builds from the same float.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.playerx.ui.player.compose.components.PlayerPlaybackSpeedViewKt;

public final class SpeedOrValueProvider implements Function0 {
    // Selects which of the two merged lambdas this instance runs
    public final int variant;
    public final float $progress;

    public SpeedOrValueProvider(float value, int variant) {
        this.variant = variant;
        this.$progress = value;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        final float f = this.$progress;
        Object obj;
        // For example, with value 1.5 and variant 0, invoke returns Float 1.5. With variant 1, the
        // same 1.5 is passed to createSpeedState instead.
        switch (i) {
            case 0:
                ProvidableCompositionLocal<Color> localButtonBackground = LitresButtonKt.LocalButtonBackground;
                obj = Float.valueOf(f);
                break;
            default:
                return PlayerPlaybackSpeedViewKt.createSpeedState(f);
        }
        return obj;
    }
}
