/*
 * Redraws the whole bookmarks tab by calling BookmarksTabLayout with the Composer passed to
 * invoke. It also passes three callbacks, an immutable item list, a boolean flag and a
 * changed-flags mask, all captured at construction. The only value computed is the mask; the
 * Integer argument is unboxed and ignored.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class BookmarksTabLayoutContent implements Function2 {

    public final Function1 firstCallback;

    public final Function1 secondCallback;

    public final Function1 thirdCallback;

    /**
     * An immutable list, so each call of invoke hands the layout the same items that were captured
     * at construction.
     */
    public final ImmutableList items;

    public final boolean flag;

    public final int changed;

    public BookmarksTabLayoutContent(Function1 function1, Function1 function12, Function1 function13, ImmutableList immutableList, boolean z, int i) {
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.thirdCallback = function13;
        this.items = immutableList;
        this.flag = z;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set first, so a stored changed of 6 reaches updateChangedFlags as 7
        // before the layout call.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BookmarksTabLayoutKt.BookmarksTabLayout(this.firstCallback, this.secondCallback, this.thirdCallback, this.items, this.flag, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
