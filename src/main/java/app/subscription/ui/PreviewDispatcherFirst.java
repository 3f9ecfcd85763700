/*
 * Restart lambda that selects one of six composables by index: an auto-renewal preview, the
 * bookmark and chapter tabs, the empty bookmark view, a pay button preview, the PDF reader app
 * bar, and by default a follows card preview. Construction fixes the caller's change flags and the
 * index. Each invoke reuses them and ignores the incoming Integer's value. All branches pass
 * updateChangedFlags(flags | 1) and return Unit.INSTANCE, so the result does not tell the caller
 * which one ran.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.chapterlist.ui.compose.BookmarkAndChapterTabLayoutKt;
import ru.calvovel.android.chapterlist.ui.compose.bookmark.EmptyBookmarkViewKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.PayButtonUiModelViewKt;
import ru.calvovel.android.feature.pdfreader.ui.PdfReaderTopAppBarKt;
import ru.calvovel.android.follows.ui.components.FollowsContentCardKt;
import ru.calvovel.android.subscription.common.presentation.compose.view.EnableAutoRenewalViewKt;

/**
 * Recomposition lambda that calls the composable selected by the case index.
 */
public final class PreviewDispatcherFirst implements Function2 {
    /**
     * 0 to 4 map to explicit cases; 5 and every other value draw the follows card.
     */
    public final int caseIndex;
    public final int flags;
    public PreviewDispatcherFirst(int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int capture = this.caseIndex;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        switch (capture) {
            case 0:
                // With flags = 0 the mask passed is updateChangedFlags(1), the forced bit alone.
                EnableAutoRenewalViewKt.EnableAutoRenewalLoadingDisabledPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                BookmarkAndChapterTabLayoutKt.BookmarkAndChapterTabLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                EmptyBookmarkViewKt.EmptyBookmarkView(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                PayButtonUiModelViewKt.PayByBalanceButtonLightThemePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                PdfReaderTopAppBarKt.PdfReaderTopAppBarPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            default:
                // The default covers index 5 and any index outside 0 to 4.
                FollowsContentCardKt.FollowsContentCardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }

    }
}
