/*
 * Re-invokes the bookmark layout composable with the stored list and three handlers, so the
 * runtime can recompose it on its own with a fresh Composer.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class BookmarksContent implements Function2 {
    public final ImmutableList bookmarks;
    public final int changedBits;
    public final Function0 onAddBookmark;
    public final Function1 onBookmarkClick;
    public final Function1 onBookmarkLongClick;

    /**
     * Constructor order differs from the layout's parameter order: the composable receives
     * bookmarks, click, long click, then add.
     */
    public BookmarksContent(int changedBits, Function0 onAddBookmark, Function1 onBookmarkClick, Function1 onBookmarkLongClick, ImmutableList bookmarks) {
        this.bookmarks = bookmarks;
        this.onBookmarkClick = onBookmarkClick;
        this.onBookmarkLongClick = onBookmarkLongClick;
        this.onAddBookmark = onAddBookmark;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The composable receives the stored flags with the low bit set, normalized by
        // updateChangedFlags.
        BookmarksScreenKt.BookmarkLayout(this.bookmarks, this.onBookmarkClick, this.onBookmarkLongClick, this.onAddBookmark, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
