/*
 * Compose content function that captures only flags and kind. It draws
 * MiniArtBlockLayoutKt.MiniArtBlockPreview when kind is 0 and
 * UpsellShimmerPlaceHolderKt.RatingBlockShimmer for any other kind.
 */
package ru.calvovel.android.miniartblock.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.upsale.compose.UpsellShimmerPlaceHolderKt;

public final class PreviewOrShimmerLambda implements Function2 {
    public final int kind;
    public final int flags;

    /**
     * flags comes before kind here, the reverse of the field order.
     */
    public PreviewOrShimmerLambda(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) i).intValue();
        switch (kind) {
            case 0: {
                // Both branches set bit 0 before updateChangedFlags, so stored flags of 8 become
                // 9.
                MiniArtBlockLayoutKt.MiniArtBlockPreview(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                UpsellShimmerPlaceHolderKt.RatingBlockShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
