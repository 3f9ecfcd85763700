/*
 * A Compose content function that draws one of two argument-free composables chosen by kind. Kind
 * 0 draws the authors list error body, and any other value draws the PDF reader bottom bar
 * preview.
 */
package app.ui.authors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.authorslist.ui.screen.AuthorsListErrorLayoutKt;
import ru.calvovel.android.feature.pdfreader.ui.PdfReaderBottomBarKt;

public final class PreviewContent implements Function2 {
    /**
     * Only 0 is tested; every other value selects the bottom bar preview.
     */
    public final int kind;
    public final int changed;

    public PreviewContent(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (this.kind) {
            case 0:
                // Bit 0 is set on the saved mask so the body is drawn even when nothing changed.
                AuthorsListErrorLayoutKt.ErrorBody(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                PdfReaderBottomBarKt.PdfReaderBottomBarPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
