/*
 * Replays one of two parameterless composables with a rebuilt changed mask, acting as the block
 * the runtime calls when it restarts that call. The constructor captures the caller's changed bits
 * and a variant selector, and invoke gets the Composer as its first argument and uses the selector
 * to pick the composable.
 */
package ru.calvovel.android.feature.pdfreader.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reviews.ui.compose.reply.layout.WriteReplyForCommentDataLayoutKt;

public final class PdfConfirmAutoBookmarkPreviewLambda implements Function2 {
    public final int variant;
    public final int changed;

    public PdfConfirmAutoBookmarkPreviewLambda(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Variant 0 calls the auto-bookmark preview. Any other value, not only 1, falls to the
        // default branch.
        switch (this.variant) {
            case 0:
                // Setting bit 0 before updateChangedFlags forces the callee to recompose instead
                // of skipping.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PdfConfirmAutoBookmarkViewKt.PdfConfirmAutoBookmarkViewPreview(composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WriteReplyForCommentDataLayoutKt.allReviewsHidden(composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
