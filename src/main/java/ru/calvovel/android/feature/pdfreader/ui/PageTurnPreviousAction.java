/*
 * When invoked and the locked state is false, turns the PDF page through the view model: prevPage
 * if the reversed state is true, nextPage otherwise. This is the opposite mapping of
 * PageTurnNextAction.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageTurnPreviousAction implements Function0 {
    public final PdfRenderViewModel viewModel;
    public final State isLockedState;
    public final State isReversedState;

    public PageTurnPreviousAction(PdfRenderViewModel viewModel, State isLockedState, State isReversedState) {
        this.viewModel = viewModel;
        this.isLockedState = isLockedState;
        this.isReversedState = isReversedState;
    }

    @Override
    public final Object invoke() {
        // States are read at call time, not at construction, so a lock set after this object was
        // made still blocks the turn; each state must hold a Boolean.
        if (!((Boolean) this.isLockedState.getValue()).booleanValue()) {
            boolean isReversed = ((Boolean) this.isReversedState.getValue()).booleanValue();
            PdfRenderViewModel pdfRenderViewModel = this.viewModel;
            if (isReversed) {
                pdfRenderViewModel.prevPage();
            } else {
                pdfRenderViewModel.nextPage();
            }
        }
        return Unit.INSTANCE;
    }
}
