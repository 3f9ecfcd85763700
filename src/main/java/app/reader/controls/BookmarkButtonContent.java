/*
 * Composable icon content for the bookmark button, which Compose invokes with a Composer and
 * change flags. The captured bookmarked flag picks both the drawable and the tint: the active
 * drawable with a fixed orange when bookmarked, otherwise the inactive drawable with the reader
 * palette's secondary colour. The content description is the add-bookmark string in both states.
 */
package app.reader.controls;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.color.LitresColors;
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBarKt;
import ru.calvovel.android.reader.uikit.color.LitresReaderColors;

public final class BookmarkButtonContent implements Function2 {
    public final boolean bookmarked;
    public final LitresReaderColors colors;

    public BookmarkButtonContent(boolean bookmarked, LitresReaderColors colors) {
        this.bookmarked = bookmarked;
        this.colors = colors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Integer) obj2).intValue();
        float f = ReaderBottomBarKt.DraftButtonHeight;
        // The body may be skipped only when the low two bits of flags equal 2, meaning no input
        // changed and the call is not forced; for example flags 2 can skip, while flags 3 always
        // runs.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(290412218, flags, -1, "ru.calvovel.android.reader.readernew.ui.components.controls.BookmarkButton.<anonymous> (ReaderBottomBar.kt:309)");
            }
            // Only the drawable and the tint depend on bookmarked and the label resource stays the
            // same; null is passed for the modifier, so the icon keeps its default modifier.
            IconKt.Icon_ww6aTOc(VectorResources_androidKt.vectorResource(ImageVector.Companion, this.bookmarked ? ru.calvovel.android.audio.R.drawable.ic_reader_bar_bookmark_active : ru.calvovel.android.audio.R.drawable.ic_reader_bar_bookmark, composer, 6), StringResources_androidKt.stringResource(ru.calvovel.android.audio.R.string.reader_menu_add_bookmark, composer, 6), null, this.bookmarked ? LitresColors.INSTANCE.getOrange100_0d7_KjU() : this.colors.getSecondary_0d7_KjU(), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped body must still move the composer past this group so the following slots
            // stay aligned with the previous composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
