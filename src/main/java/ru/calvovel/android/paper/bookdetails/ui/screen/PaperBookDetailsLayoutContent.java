/*
 * Restart callback for the main book details layout. It captures the callbacks, the UI model and a
 * loading flag, and passes them unchanged to the layout composable whenever Compose re-runs that
 * scope.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.paper.bookdetails.ui.viewmodel.PaperBookDetailsUiModel;

public final class PaperBookDetailsLayoutContent implements Function2 {
    public final PaperBookDetailsCallbacks callbacks;
    public final PaperBookDetailsUiModel uiModel;
    /**
     * Passed straight through as the layout's third argument. This class does not interpret it.
     */
    public final boolean isLoading;
    public final int changedFlags;

    public PaperBookDetailsLayoutContent(PaperBookDetailsCallbacks callbacks, PaperBookDetailsUiModel uiModel, boolean isLoading, int changedFlags) {
        this.callbacks = callbacks;
        this.uiModel = uiModel;
        this.isLoading = isLoading;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PaperBookDetailsCallbacks paperBookDetailsCallbacks = this.callbacks;
        PaperBookDetailsUiModel paperBookDetailsUiModel = this.uiModel;
        // Argument order matches the constructor: callbacks, model, loading flag, then the
        // composer and the forced changed flags.
        PaperLayoutKt.PaperBookDetailsLayout(paperBookDetailsCallbacks, paperBookDetailsUiModel, this.isLoading, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
