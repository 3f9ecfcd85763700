/*
 * Restart callback for the expand-text preview composable. That composable takes no arguments, so
 * the recorded changed flags are the only state.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpandTextPreviewContent implements Function2 {
    public final int changedFlags;

    public ExpandTextPreviewContent(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 forces the re-run. No default mask is passed, because the preview has no
        // parameters.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PaperComponentsKt.ExpandTextPreview(composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
