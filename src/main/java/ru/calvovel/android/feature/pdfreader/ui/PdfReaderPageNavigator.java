/*
 * Click handler that turns the page in the render view model. The forward state picks the
 * direction, and the handler does nothing while the popup menu state is true.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PdfReaderPageNavigator implements Function0 {
    public final State $forwardState;
    public final State $popupMenuState;
    public final PdfRenderViewModel $viewModel;

    public PdfReaderPageNavigator(PdfRenderViewModel viewModel, State popupMenuState, State forwardState) {
        this.$viewModel = viewModel;
        this.$popupMenuState = popupMenuState;
        this.$forwardState = forwardState;
    }

    @Override
    public final Object invoke() {
        // While the popup menu is open, a tap must not also turn the page, so the call returns
        // without touching the view model.
        if (!((Boolean) this.$popupMenuState.getValue()).booleanValue()) {
            if (((Boolean) this.$forwardState.getValue()).booleanValue()) {
                this.$viewModel.nextPage();
            } else {
                this.$viewModel.prevPage();
            }
        }
        return Unit.INSTANCE;
    }
}
