/*
 * Replays a ContentImage_6a0pyJM call with the captured bitmap, modifier and alpha against the
 * Composer given to invoke, then returns Unit. The Integer argument is unboxed and discarded.
 */
package ru.calvovel.android.webtoon.presentation.ui.view;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentImageContent implements Function2 {
    public final Bitmap bitmap;
    public final Modifier modifier;
    /**
     * Passed through exactly as given; no clamping happens here.
     */
    public final float alpha;
    public final int changedBits;
    public final int defaultBits;

    public ContentImageContent(Bitmap bitmap, Modifier modifier, float alpha, int changedBits, int defaultBits) {
        this.bitmap = bitmap;
        this.modifier = modifier;
        this.alpha = alpha;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // changedBits with its lowest bit set goes through updateChangedFlags; defaultBits is
        // passed on untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ContentItemsKt.ContentImage_6a0pyJM(bitmap, modifier, alpha, composer, updateChangedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}
