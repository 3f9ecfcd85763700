/*
 * Holds the arguments of one ShimmerBlock call so Compose can run that call again. Each invoke
 * passes the stored width, height, corner radius and flag masks, together with the Composer it
 * receives.
 */
package ru.calvovel.android.reader.upsale.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShimmerContent implements Function2 {
    public final float $cornerRadius;
    public final float $height;
    public final int $$changed;
    public final int $$default;
    public final float width;

    public ShimmerContent(float width, int changed, int defaults, float height, float cornerRadius) {
        this.width = width;
        this.$height = height;
        this.$cornerRadius = cornerRadius;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is read. Bit 0 of the stored changed mask is set before
        // updateChangedFlags, so a mask of 0 enters as 1.
        UpsellShimmerPlaceHolderKt.ShimmerBlock(this.width, this.$height, this.$cornerRadius, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
