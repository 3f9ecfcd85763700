/*
 * Holds the arguments of one WebtoonReaderLoadingLayoutPreview call so that invoke can run the
 * same call again with whichever Composer it is given. Every field is fixed at construction.
 */
package ru.calvovel.android.webtoon.presentation.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebtoonReaderLoadingPreviewContent implements Function2 {
    public final Modifier modifier;
    public final int changedBits;
    public final int defaultBits;

    public WebtoonReaderLoadingPreviewContent(Modifier modifier, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // The Integer argument is unboxed and ignored. The stored changed mask gets its lowest bit
        // set and is adjusted by updateChangedFlags before the call is replayed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        WebtoonReaderLayoutKt.WebtoonReaderLoadingLayoutPreview(modifier, composer, updateChangedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}
