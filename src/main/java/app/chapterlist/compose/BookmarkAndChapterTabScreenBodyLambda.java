/*
 * Body content of the bookmark and chapter tab screen. On each composition it reads the current
 * bookmarks and chapters UI states and copies their fields into BookmarksTabLayoutData and
 * ChaptersTabLayoutData. It then hands these to BookmarkAndChapterTabLayout with the selected-tab
 * state, the callback and the chapters title. Because the State values are read inside this
 * lambda, a change to either state recomposes this body.
 */
package app.chapterlist.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.chapterlist.ui.compose.BookmarkAndChapterCallback;
import ru.calvovel.android.chapterlist.ui.compose.BookmarkAndChapterTabLayoutKt;
import ru.calvovel.android.chapterlist.ui.compose.BookmarksTabLayoutData;
import ru.calvovel.android.chapterlist.ui.compose.ChaptersTabLayoutData;
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarksUiState;
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChaptersUiState;

public final class BookmarkAndChapterTabScreenBodyLambda implements Function2 {
    public final State bookmarksState;
    public final State chaptersState;
    public final State selectedTabState;
    public final BookmarkAndChapterCallback callback;

    public BookmarkAndChapterTabScreenBodyLambda(State state, State state2, State state3, BookmarkAndChapterCallback bookmarkAndChapterCallback) {
        this.bookmarksState = state;
        this.chaptersState = state2;
        this.selectedTabState = state3;
        this.callback = bookmarkAndChapterCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body runs only when the low two flag bits differ from 2 or bit 0 forces a run;
        // otherwise skipToGroupEnd keeps the earlier output. For example, flags 2 skip and flags 3
        // run.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Trace start and end are paired, and both are called only while tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(496481291, intValue, -1, "ru.calvovel.android.chapterlist.ui.compose.BookmarkAndChapterTabScreen.<anonymous> (BookmarkAndChapterTabScreen.kt:57)");
            }
            State state = this.bookmarksState;
            // Each getValue call reads the state's current value at this point in composition. The
            // selected-tab State is passed down as an object rather than as its value, so the
            // layout reads it itself.
            BookmarkAndChapterTabLayoutKt.BookmarkAndChapterTabLayout(new BookmarksTabLayoutData(((BookmarksUiState) state.getValue()).getBookmarks(), ((BookmarksUiState) state.getValue()).isLoading(), ((BookmarksUiState) state.getValue()).getTargetBookmark(), ((BookmarksUiState) state.getValue()).isRenameBookDialogVisible()), new ChaptersTabLayoutData(((ChaptersUiState) this.chaptersState.getValue()).getChapterList(), ((ChaptersUiState) this.chaptersState.getValue()).isLoading(), ((ChaptersUiState) this.chaptersState.getValue()).getPlayingItemIndex(), ((ChaptersUiState) this.chaptersState.getValue()).getDraftChapterData(), ((ChaptersUiState) this.chaptersState.getValue()).getMoreAboutDraftRes()), this.selectedTabState, this.callback, ((ChaptersUiState) this.chaptersState.getValue()).getTitle(), composer, 3072);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
