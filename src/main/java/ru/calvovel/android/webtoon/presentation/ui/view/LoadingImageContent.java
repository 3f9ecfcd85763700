/*
 * Replays a LoadingImage__orJrPs call with the captured size and modifier on the Composer given to
 * invoke.
 */
package ru.calvovel.android.webtoon.presentation.ui.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingImageContent implements Function2 {
    public final float size;
    public final Modifier modifier;
    public final int changedBits;
    public final int defaultBits;

    /**
     * The parameter order differs from the field order and the call order: size, changed mask,
     * default mask, then modifier. invoke passes size and modifier first.
     */
    public LoadingImageContent(float size, int changedBits, int defaultBits, Modifier modifier) {
        this.size = size;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // Bit 0 is set in changedBits before updateChangedFlags adjusts it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ContentItemsKt.LoadingImage__orJrPs(size, modifier, composer, updateChangedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}
