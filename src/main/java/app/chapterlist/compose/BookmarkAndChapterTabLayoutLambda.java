/*
 * Restart lambda for BookmarkAndChapterTabLayout. It captures the layout's six arguments and, each
 * time it is invoked with a Composer, replays the call with them. Bit 0 of the stored changed
 * flags is set before they are passed through, so the replayed call runs instead of being skipped.
 */
package app.chapterlist.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.chapterlist.ui.compose.BookmarkAndChapterCallback;
import ru.calvovel.android.chapterlist.ui.compose.BookmarkAndChapterTabLayoutKt;
import ru.calvovel.android.chapterlist.ui.compose.BookmarksTabLayoutData;
import ru.calvovel.android.chapterlist.ui.compose.ChaptersTabLayoutData;

public final class BookmarkAndChapterTabLayoutLambda implements Function2 {
    public final BookmarksTabLayoutData bookmarksData;
    public final ChaptersTabLayoutData chaptersData;
    public final State selectedTabState;
    public final BookmarkAndChapterCallback callback;
    public final String title;
    public final int changed;

    public BookmarkAndChapterTabLayoutLambda(BookmarksTabLayoutData bookmarksTabLayoutData, ChaptersTabLayoutData chaptersTabLayoutData, State state, BookmarkAndChapterCallback bookmarkAndChapterCallback, String str, int i) {
        this.bookmarksData = bookmarksTabLayoutData;
        this.chaptersData = chaptersTabLayoutData;
        this.selectedTabState = state;
        this.callback = bookmarkAndChapterCallback;
        this.title = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The incoming Integer is only cast and its value is ignored. The Composer comes from the
        // first argument, and anything else there throws ClassCastException.
        BookmarkAndChapterTabLayoutKt.BookmarkAndChapterTabLayout(this.bookmarksData, this.chaptersData, this.selectedTabState, this.callback, this.title, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
