/*
 * Captures two indices, a book id and a changed mask, and on invoke calls CountBadge with them and
 * the Composer it receives.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

public final class TocTabContent
implements Function2 {
    public final int $index;
    public final int $selectedIndex;
    public final long $bookId;
    public final int $$changed;

    /**
     * The constructor takes bookId last, but the CountBadge call passes it third, after the two
     * indices. index and selectedIndex are both ints, so swapping them would compile unnoticed.
     */
    public TocTabContent(int index, int selectedIndex, int changed, long bookId) {
        this.$index = index;
        this.$selectedIndex = selectedIndex;
        this.$bookId = bookId;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        ((Integer) o1).getClass();
        PersistentList<TocUiModel> list = ReaderTocTabKt.tocItems;
        int index = this.$index;
        int selectedIndex = this.$selectedIndex;
        long bookId = this.$bookId;
        int changed = this.$$changed;
        // A captured mask of 2 becomes 3 once bit 0 is set, and updateChangedFlags then adjusts
        // it.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ReaderTocTabKt.CountBadge(index, selectedIndex, bookId, $composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
