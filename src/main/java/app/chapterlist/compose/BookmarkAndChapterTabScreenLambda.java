/*
 * Restart lambda for BookmarkAndChapterTabScreen, the entry point that takes the navigation args,
 * both tab view models and the navigator. When invoked with a Composer, it repeats that call with
 * the stored arguments. The changed flags are passed with bit 0 set, and the defaults mask is
 * passed unchanged.
 */
package app.chapterlist.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.chapterlist.ui.compose.BookmarkAndChapterTabScreenKt;
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarksTabViewModel;
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChaptersTabViewModel;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.player.PlayerChaptersAndBookmarksArgs;

public final class BookmarkAndChapterTabScreenLambda implements Function2 {
    public final PlayerChaptersAndBookmarksArgs args;
    public final BookmarksTabViewModel bookmarksViewModel;
    public final ChaptersTabViewModel chaptersViewModel;
    public final ComposeFeatureNavigator navigator;
    public final int changed;
    /**
     * Bitmask of the parameters that were left to their defaults at the original call. It is
     * forwarded as is, so the callee applies the same defaults again.
     */
    public final int defaults;

    public BookmarkAndChapterTabScreenLambda(PlayerChaptersAndBookmarksArgs playerChaptersAndBookmarksArgs, BookmarksTabViewModel bookmarksTabViewModel, ChaptersTabViewModel chaptersTabViewModel, ComposeFeatureNavigator composeFeatureNavigator, int i, int i2) {
        this.args = playerChaptersAndBookmarksArgs;
        this.bookmarksViewModel = bookmarksTabViewModel;
        this.chaptersViewModel = chaptersTabViewModel;
        this.navigator = composeFeatureNavigator;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Only the changed flags are altered here. The view models and navigator are the same
        // instances captured at construction.
        BookmarkAndChapterTabScreenKt.BookmarkAndChapterTabScreen(this.args, this.bookmarksViewModel, this.chaptersViewModel, this.navigator, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
