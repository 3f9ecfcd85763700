/*
 * Restart callback for the book details bottom sheet composable. It stores the callbacks, the
 * snackbar host state, the UI model and a loading flag from the original call and supplies them
 * again on each restart. Sharing the snackbar host state this way means queued snackbars survive a
 * recomposition of the sheet.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.paper.bookdetails.ui.viewmodel.PaperBookDetailsUiModel;

public final class PaperBookDetailsScreenContent implements Function2 {
    public final PaperBookDetailsCallbacks callbacks;
    public final SnackbarHostState snackbarHostState;
    public final PaperBookDetailsUiModel uiModel;
    public final boolean showLoading;
    public final int changedFlags;

    /**
     * The stored snackbarHostState is the same object given to every restart, so the sheet and any
     * caller holding it see the same snackbar queue.
     */
    public PaperBookDetailsScreenContent(PaperBookDetailsCallbacks callbacks, SnackbarHostState snackbarHostState, PaperBookDetailsUiModel uiModel, boolean showLoading, int changedFlags) {
        this.callbacks = callbacks;
        this.snackbarHostState = snackbarHostState;
        this.uiModel = uiModel;
        this.showLoading = showLoading;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PaperBookDetailsCallbacks paperBookDetailsCallbacks = this.callbacks;
        SnackbarHostState snackbarHostState = this.snackbarHostState;
        PaperBookDetailsUiModel paperBookDetailsUiModel = this.uiModel;
        // showLoading fills the fourth slot and changes nothing here. Bit 0 is set on changedFlags
        // before updateChangedFlags, so the sheet is recomposed rather than skipped.
        PaperBookDetailsScreenKt.PaperDetailBottomSheet(paperBookDetailsCallbacks, snackbarHostState, paperBookDetailsUiModel, this.showLoading, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
