/*
 * Replays one of two three-argument composables with a fresh Composer. Variant 0 draws the
 * about-person screen from a one-argument callback, author data and a no-argument callback. Any
 * other variant draws the PDF reader content from a State, a render view model and PDF book data.
 * The fields are kept as Object and cast in each branch, so input, model and content must match
 * the branch that variant selects.
 */
package ru.calvovel.android.author.ui.aboutperson;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.author.ui.author.AuthorUiState;
import ru.calvovel.android.core.models.reader.PdfBookData;
import ru.calvovel.android.feature.pdfreader.ui.PdfReaderScreenKt;
import ru.calvovel.android.feature.pdfreader.ui.PdfRenderViewModel;

public final class AboutPersonLambda implements Function2 {
    public final int variant;
    public final Object input;
    public final Object model;
    public final Object content;
    public final int changed;

    public AboutPersonLambda(Object input, Object model, Object content, int changed, int variant) {
        this.variant = variant;
        this.input = input;
        this.model = model;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // Setting bit 0 on the captured flags makes the replayed screen compose fully. A
                // field of the wrong type fails here with ClassCastException.
                AboutPersonScreenKt.AboutPersonScreen((Function1) this.input, (AuthorUiState.AuthorData) this.model, (Function0) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer pdfComposer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                PdfReaderScreenKt.PdfReaderContent((State) this.input, (PdfRenderViewModel) this.model, (PdfBookData) this.content, pdfComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
