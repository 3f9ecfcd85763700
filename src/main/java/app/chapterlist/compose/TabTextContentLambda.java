/*
 * Draws the label of one tab as a Material3 Text that shows the tab item's title and carries a
 * test tag. The text uses the accent blue content color when the tab is selected and the gray
 * content color otherwise. Both colors come from the current MaterialTheme color scheme, so the
 * label follows theme changes.
 */
package app.chapterlist.compose;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.color.AttrsKt;

public final class TabTextContentLambda implements Function2 {
    public final BookmarkTabItem tabItem;
    public final boolean selected;

    public TabTextContentLambda(BookmarkTabItem bookmarkTabItem, boolean z) {
        this.tabItem = bookmarkTabItem;
        this.selected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The whole body is skipped, keeping earlier output, unless the low two flag bits differ
        // from 2 or bit 0 forces a run.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1257586467, intValue, -1, "ru.calvovel.android.chapterlist.ui.compose.BookmarkAndChapterTabContentView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BookmarkAndChapterTabContentView.kt:169)");
            }
            // The tag is a constant, so every tab label built here carries the same tag rather
            // than one per tab.
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "BOOKMARK_AND_CHAPTER_TAB_LAYOUTTAB_TEXT_TAG");
            String title = this.tabItem.title;
            long textColor;
            if (this.selected) {
                // Each color branch sits in its own replace group with a distinct key. When the
                // selected flag flips, the composer swaps groups instead of matching slot data
                // from one color lookup against the other.
                composer.startReplaceGroup(-241042964);
                textColor = AttrsKt.getAccentBlueContent(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-240923087);
                textColor = AttrsKt.getContentGray2(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable), composer, 0);
                composer.endReplaceGroup();
            }
            // Only the title, modifier and color are supplied, and every other text option is left
            // at its default.
            TextKt.Text_Nvy7gAk(title, modifier, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262136);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
