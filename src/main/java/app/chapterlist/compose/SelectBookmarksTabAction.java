/*
 * Click action for a tab. It writes its tab index into the shared selected-index state and, when
 * that index is not 0, also runs the callback's onSelectBookmarksTab action.
 */
package app.chapterlist.compose;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.chapterlist.ui.compose.BookmarkAndChapterCallback;

public final class SelectBookmarksTabAction implements Function0 {
    public final int tabIndex;
    public final BookmarkAndChapterCallback callback;
    public final MutableIntState selectedTabIndex;

    public SelectBookmarksTabAction(int tabIndex, BookmarkAndChapterCallback callback, MutableIntState selectedTabIndex) {
        this.tabIndex = tabIndex;
        this.callback = callback;
        this.selectedTabIndex = selectedTabIndex;
    }

    @Override
    public final Object invoke() {
        MutableIntState mutableIntState = this.selectedTabIndex;
        mutableIntState.setIntValue(this.tabIndex);
        // The check reads back the value just written. So tabIndex 1 sets the state to 1 and fires
        // the callback, while tabIndex 0 only updates the state.
        if (mutableIntState.getIntValue() != 0) {
            this.callback.getOnSelectBookmarksTab().invoke();
        }
        return Unit.INSTANCE;
    }
}
