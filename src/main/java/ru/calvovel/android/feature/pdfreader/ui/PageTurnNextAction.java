/*
 * Turns a page on the PDF render view model when invoked, unless the locked state is true. The
 * reversed state picks the direction: nextPage when reversed, prevPage otherwise.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageTurnNextAction implements Function0 {
    public final PdfRenderViewModel $viewModel;
    public final State $isLockedState;
    public final State $isReversedState;

    public PageTurnNextAction(PdfRenderViewModel pdfRenderViewModel, State isLockedState, State isReversedState) {
        this.$viewModel = pdfRenderViewModel;
        this.$isLockedState = isLockedState;
        this.$isReversedState = isReversedState;
    }

    @Override
    public final Object invoke() {
        // Both states must hold Boolean values and are read fresh on each call. When locked, the
        // call does nothing but still returns Unit.
        if (!((Boolean) this.$isLockedState.getValue()).booleanValue()) {
            if (((Boolean) this.$isReversedState.getValue()).booleanValue()) {
                this.$viewModel.nextPage();
            } else {
                this.$viewModel.prevPage();
            }
        }
        return Unit.INSTANCE;
    }
}
