/*
 * Restart function for the reader layout: on recomposition it calls PdfReaderLayout again with the
 * same content lambda and changed flags it captured.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PdfReaderLayoutContent2 implements Function2 {
    public final Function3 $content;
    public final int $$changed;

    public PdfReaderLayoutContent2(Function3 content, int changed) {
        $content = content;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is forced on so the re-run cannot be skipped as unchanged.
        int $dirty = $$changed | 1;
        PdfReaderLayoutKt.PdfReaderLayout($content, $composer, RecomposeScopeImplKt.updateChangedFlags($dirty));
        return Unit.INSTANCE;
    }
}
