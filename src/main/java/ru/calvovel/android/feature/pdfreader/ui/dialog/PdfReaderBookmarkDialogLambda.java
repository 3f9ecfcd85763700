/*
 * Re-invokes the bookmark dialog composable with the dismiss callback and the two flags captured
 * at construction, so a later recomposition redraws it with the same arguments. The Composer comes
 * in as the first argument of invoke. The second argument, an Integer, is unboxed and discarded,
 * and the changed mask is rebuilt from the stored value instead.
 */
package ru.calvovel.android.feature.pdfreader.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PdfReaderBookmarkDialogLambda implements Function2 {
    public final Function0 onDismiss;
    public final boolean isBookmarked;
    public final boolean isAutoBookmarkEnabled;
    public final int changed;

    public PdfReaderBookmarkDialogLambda(Function0 onDismiss, boolean isBookmarked, boolean isAutoBookmarkEnabled, int changed) {
        this.onDismiss = onDismiss;
        this.isBookmarked = isBookmarked;
        this.isAutoBookmarkEnabled = isAutoBookmarkEnabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Function0 onDismiss = this.onDismiss;
        boolean isBookmarked = this.isBookmarked;
        boolean isAutoBookmarkEnabled = this.isAutoBookmarkEnabled;
        // Bit 0 is set before the update so the dialog is forced to recompose rather than skip.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PdfReaderBookmarkDialogKt.PdfReaderBookmarkDialog(onDismiss, isBookmarked, isAutoBookmarkEnabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
