/*
 * Re-invokes PdfPageList with the captured scroll-orientation, current-page and tap-selection
 * states, the toolbar and zoom flags and the callbacks, acting as the block the runtime calls to
 * recompose that call. The callee reads the State fields when it runs, so their latest values are
 * used. The two booleans keep their construction-time values.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.feature.pdfreader.ui.PdfReaderCallbacks;

public final class PdfPageListLambda implements Function2 {
    public final State scrollOrientation;
    public final State currentPage;
    public final boolean hideToolbars;
    public final boolean isZoomLevelGreaterThanOne;
    public final State modeTapForPointerSelection;
    public final PdfReaderCallbacks callbacks;
    public final int changed;

    public PdfPageListLambda(State scrollOrientation, State currentPage, boolean hideToolbars, boolean isZoomLevelGreaterThanOne, State modeTapForPointerSelection, PdfReaderCallbacks callbacks, int changed) {
        this.scrollOrientation = scrollOrientation;
        this.currentPage = currentPage;
        this.hideToolbars = hideToolbars;
        this.isZoomLevelGreaterThanOne = isZoomLevelGreaterThanOne;
        this.modeTapForPointerSelection = modeTapForPointerSelection;
        this.callbacks = callbacks;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set so the restarted PdfPageList recomposes even if its inputs compare equal.
        // The Integer argument above is ignored in favour of this stored mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PdfPageListKt.PdfPageList(this.scrollOrientation, this.currentPage, this.hideToolbars, this.isZoomLevelGreaterThanOne, this.modeTapForPointerSelection, this.callbacks, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
