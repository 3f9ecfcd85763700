/*
 * Captures the arguments of PdfReaderHeader and, when invoked with a Composer, calls it again with
 * them, returning Unit.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.reader.PdfBookData;

public final class PdfReaderHeaderContent implements Function2 {
    public final PdfBookData $bookData;
    public final int $$changed;
    public final State $state;
    public final PdfRenderViewModel $viewModel;

    public PdfReaderHeaderContent(State state, PdfRenderViewModel pdfRenderViewModel, PdfBookData pdfBookData, int changed) {
        this.$state = state;
        this.$viewModel = pdfRenderViewModel;
        this.$bookData = pdfBookData;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // The state, view model and book data are the objects captured at construction. The stored
        // flags get their lowest bit set and pass through updateChangedFlags.
        PdfReaderScreenKt.PdfReaderHeader(this.$state, this.$viewModel, this.$bookData, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
