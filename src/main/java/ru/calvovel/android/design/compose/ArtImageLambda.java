/*
 * Restart lambda for DefaultArtImage. It captures the modifier, optional width and height, image
 * URL and changed flags of one call, then re-invokes DefaultArtImage with them and the composer
 * that Compose passes in.
 */
package ru.calvovel.android.design.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArtImageLambda implements Function2 {
    public final Modifier modifier;
    public final Integer width;
    public final Integer height;
    public final String imageUrl;
    public final int changed;

    public ArtImageLambda(Modifier modifier, Integer width, Integer height, String imageUrl, int changed) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.imageUrl = imageUrl;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 forces the replayed call to run rather than skip, and the incoming changed value
        // is only null-checked before being dropped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ArtImageKt.DefaultArtImage(this.modifier, this.width, this.height, this.imageUrl, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
