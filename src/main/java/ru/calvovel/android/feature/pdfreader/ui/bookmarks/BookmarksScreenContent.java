/*
 * Restart lambda that re-runs the bookmarks screen for a fixed book id and navigator, using the
 * Composer supplied on each invocation.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;

public final class BookmarksScreenContent implements Function2 {
    /**
     * Kept as a primitive long and passed unchanged to every re-run.
     */
    public final long bookId;
    public final int changedBits;
    public final ComposeFeatureNavigator navigator;

    public BookmarksScreenContent(int changedBits, long bookId, ComposeFeatureNavigator composeFeatureNavigator) {
        this.bookId = bookId;
        this.navigator = composeFeatureNavigator;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // Change flags are the stored ones with bit 0 set, passed through updateChangedFlags.
        BookmarksScreenKt.BookmarksScreen(this.bookId, this.navigator, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
