/*
 * A Compose content function that draws one of three argument-free composables chosen by kind,
 * reusing the saved changed mask for each call. Kind 0 draws the authors list loading layout, kind
 * 1 the download button preview, and any other value the bookmarks list preview.
 */
package app.ui.authors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.authorslist.ui.screen.AuthorsListLoadingLayoutKt;
import ru.calvovel.android.design.compose.components.DownloadButtonKt;
import ru.calvovel.android.feature.pdfreader.ui.bookmarks.BookmarksScreenKt;

public final class LoadingPreviewContent implements Function2 {
    /**
     * 0, 1 or any other value, mapped to the three composables in invoke().
     */
    public final int kind;
    public final int changed;

    public LoadingPreviewContent(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (this.kind) {
            case 0:
                // The saved mask with bit 0 set is passed so the composable is run even if nothing
                // changed.
                AuthorsListLoadingLayoutKt.AuthorsListLoadingLayout(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                DownloadButtonKt.DownloadButtonPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Every value other than 0 and 1, negative ones included, lands here.
            default:
                BookmarksScreenKt.BookmarkScreenListPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
