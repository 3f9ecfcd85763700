/*
 * Restart lambda for the tab content view. It holds every argument the view was first called with,
 * and each time the runtime invokes it with a Composer it calls BookmarkAndChapterTabContentView
 * again with those same values. The stored changed flags are passed on with bit 0 set, so the
 * replayed call runs instead of being skipped.
 */
package app.chapterlist.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.chapterlist.ui.compose.BookmarkAndChapterCallback;
import ru.calvovel.android.chapterlist.ui.compose.BookmarkAndChapterTabContentViewKt;
import ru.calvovel.android.chapterlist.ui.compose.BookmarksTabLayoutData;
import ru.calvovel.android.chapterlist.ui.compose.ChaptersTabLayoutData;

public final class BookmarkAndChapterTabContentLambda implements Function2 {
    public final Function0 onAction;
    public final BookmarksTabLayoutData bookmarksData;
    public final BookmarkAndChapterCallback callback;
    public final ChaptersTabLayoutData chaptersData;
    public final State selectedTabState;
    public final boolean enabled;
    public final String title;
    public final int changed;

    /**
     * Arguments are stored exactly as given, with no copying or null checks. They are replayed
     * unchanged on every invoke.
     */
    public BookmarkAndChapterTabContentLambda(Function0 onAction, BookmarksTabLayoutData bookmarksData, BookmarkAndChapterCallback callback, ChaptersTabLayoutData chaptersData, State selectedTabState, boolean enabled, String title, int changed) {
        this.onAction = onAction;
        this.bookmarksData = bookmarksData;
        this.callback = callback;
        this.chaptersData = chaptersData;
        this.selectedTabState = selectedTabState;
        this.enabled = enabled;
        this.title = title;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The second argument must be an Integer, and null or any other type throws before this
        // call. Its value is otherwise unused, because the flags are rebuilt from the stored
        // changed value.
        BookmarkAndChapterTabContentViewKt.BookmarkAndChapterTabContentView(this.onAction, this.bookmarksData, this.callback, this.chaptersData, this.selectedTabState, this.enabled, this.title, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
