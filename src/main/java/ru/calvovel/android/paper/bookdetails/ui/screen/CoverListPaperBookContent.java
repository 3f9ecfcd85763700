/*
 * Restart callback for the cover list composable. It keeps the cover items and the lazy list state
 * from the original call and passes both back when Compose re-runs that scope, so the list keeps
 * its scroll state across recompositions.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoverListPaperBookContent implements Function2 {
    public final List coverItems;
    public final LazyListState listState;
    public final int changedFlags;

    public CoverListPaperBookContent(List coverItems, LazyListState listState, int changedFlags) {
        this.coverItems = coverItems;
        this.listState = listState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Uses the same forcing pattern as the other restart callbacks: bit 0 of the recorded
        // flags is set before updateChangedFlags. For example, recorded flags 0 become
        // updateChangedFlags(1).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        List list = this.coverItems;
        LazyListState listState = this.listState;
        PaperBlocksKt.CoverListPaperBook(list, listState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
