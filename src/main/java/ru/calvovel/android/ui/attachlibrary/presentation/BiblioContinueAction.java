/*
 * Click callback that reads the current text of two mutable states each time it runs and passes
 * both, first then second, to the view model's onBiblioContinueClicked.
 */
package ru.calvovel.android.ui.attachlibrary.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BiblioContinueAction implements Function0 {
    public final MutableState<String> $firstValue$delegate;
    public final MutableState<String> $secondValue$delegate;
    public final AttachLibraryViewModel $viewModel;

    public BiblioContinueAction(AttachLibraryViewModel viewModel, MutableState<String> firstValue, MutableState<String> secondValue) {
        this.$viewModel = viewModel;
        this.$firstValue$delegate = firstValue;
        this.$secondValue$delegate = secondValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The states are read at click time rather than at construction, so the latest edits are
        // sent.
        String value = this.$firstValue$delegate.getValue();
        String value2 = this.$secondValue$delegate.getValue();
        AttachLibraryViewModel viewModel = this.$viewModel;
        viewModel.onBiblioContinueClicked(value, value2);
        return Unit.INSTANCE;
    }
}
