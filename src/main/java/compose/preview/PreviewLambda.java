/*
 * Each instance redraws one of five preview composables, chosen by index, passing along the
 * composer it receives and a flags value rebuilt from the stored changedFlags.
 */
package compose.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bonusannounce.presentation.BonusAnnounceLayoutKt;
import ru.calvovel.android.bookcard.presentation.ui.components.WebtoonChapterKt;
import ru.calvovel.android.bookcard.presentation.ui.compose.FullScreenProgressKt;
import ru.calvovel.android.feature.pdfreader.ui.bookmarks.BookmarkOptionDropDownKt;
import ru.calvovel.android.miniartblock.ui.MiniArtBlockLayoutKt;

public final class PreviewLambda implements Function2 {
    public final int index;
    /**
     * Every branch ORs this with 1 before calling updateChangedFlags, so 0 becomes 1 and 6 becomes
     * 7, while a mask that already has bit 0 set is unchanged.
     */
    public final int changedFlags;

    public PreviewLambda(int changedFlags, int index) {
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Indices 0 to 3 each name a preview; 4 and any other value, negative ones included, draw
        // MiniArtBlockPreview.
        switch (index) {
            case 0:
                // Setting the lowest bit asks Compose to run the call again rather than skip it.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                WebtoonChapterKt.WebtoonChapterPreview(composer, flags);
                return Unit.INSTANCE;
            case 1:
                BonusAnnounceLayoutKt.BonusAnnounceLayoutNotInProgramPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                FullScreenProgressKt.FullScreenProgress(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                BookmarkOptionDropDownKt.BookmarkOptionsPopupPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                MiniArtBlockLayoutKt.MiniArtBlockPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
