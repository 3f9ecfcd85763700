/*
 * Restart lambda that re-invokes one of two composables with three stored arguments, picked by
 * variant: 0 draws the bookmark list, and any other value draws the recommendations banner layout.
 * The Composer arrives from the runtime on each call.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentMap;

import ru.calvovel.android.booklist.ui.views.RecommendationsBannerKt;

public final class BookmarkListOrBanner implements Function2 {
    public final int changedBits;
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Argument types depend on variant: 0 expects a list and two single-argument handlers, others
     * expect a callback, an annotated string and a persistent map; a mismatch fails with
     * ClassCastException inside invoke.
     */
    public BookmarkListOrBanner(Object firstArg, Object secondArg, Object thirdArg, int changedBits, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                ((Number) changedArg).intValue();
                // The stored change flags get their low bit set and are normalized by
                // updateChangedFlags before reaching the composable.
                BookmarksScreenKt.BookmarkList((ImmutableList) this.firstArg, (Function1) this.secondArg, (Function1) this.thirdArg, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                ((Number) changedArg).intValue();
                RecommendationsBannerKt.RecommendationsBannerBlockLayout((Function0) this.firstArg, (AnnotatedString) this.secondArg, (PersistentMap) this.thirdArg, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
