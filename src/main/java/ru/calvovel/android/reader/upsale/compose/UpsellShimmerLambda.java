/*
 * Captures one ShimmerBlock call, with its width, height and corner radius, so Compose can replay
 * it when its scope restarts. The replay passes the change mask with its lowest bit set and the
 * defaults mask unchanged.
 */
package ru.calvovel.android.reader.upsale.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpsellShimmerLambda implements Function2 {
    public final int $$changedFlags;
    public final int $$defaultFlags;
    public final float $cornerRadius;
    public final float $height;
    public final float $width;

    /**
     * Takes width first and the masks second, ahead of height and corner radius. Callers must keep
     * this order, because swapping height with corner radius still compiles.
     */
    public UpsellShimmerLambda(float width, int changedFlags, int defaultFlags, float height, float cornerRadius) {
        this.$width = width;
        this.$height = height;
        this.$cornerRadius = cornerRadius;
        this.$$changedFlags = changedFlags;
        this.$$defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // Passes width, height and radius in that order, which differs from the constructor's
        // argument order.
        UpsellShimmerPlaceHolderKt.ShimmerBlock(this.$width, this.$height, this.$cornerRadius, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1), this.$$defaultFlags);
        return Unit.INSTANCE;
    }
}
