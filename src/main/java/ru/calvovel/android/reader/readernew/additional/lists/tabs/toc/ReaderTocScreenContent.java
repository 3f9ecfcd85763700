/*
 * Captures the table-of-contents UI state, draft info, chapter-click callback, index, modifier and
 * two int bitmasks. On invoke it calls TocTabContent with them, placing the Composer it receives
 * just before the flags. The fields are final and invoke changes none of them, so every call
 * passes the same inputs; only the Composer comes from the caller.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import ru.calvovel.android.reader.readernew.additional.lists.domain.model.DraftInfo;

public final class ReaderTocScreenContent
implements Function2 {
    public final int $index;
    public final Function1 $onChapterClick;
    public final ReaderTocUiState $uiState;
    public final int $$changed1;
    public final Modifier $modifier;
    public final int $$default;
    public final DraftInfo $draftInfo;

    /**
     * The parameters arrive in the order TocTabContent takes them, with changed and defaults last.
     * Both masks are plain ints, so swapping them would still compile but would send each value to
     * the wrong slot.
     */
    public ReaderTocScreenContent(ReaderTocUiState readerTocUiState, DraftInfo draftInfo, Function1 onChapterClick, int index, Modifier modifier, int changed, int defaults) {
        this.$uiState = readerTocUiState;
        this.$draftInfo = draftInfo;
        this.$onChapterClick = onChapterClick;
        this.$index = index;
        this.$modifier = modifier;
        this.$$changed1 = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        ((Integer) o1).intValue();
        PersistentList<TocUiModel> list = ReaderTocTabKt.tocItems;
        ReaderTocUiState readerTocUiState = this.$uiState;
        DraftInfo draftInfo = this.$draftInfo;
        Function1 onChapterClick = this.$onChapterClick;
        int index = this.$index;
        Modifier modifier = this.$modifier;
        int changed = this.$$changed1;
        // ORs in bit 0 of the captured mask, so 6 becomes 7, then normalizes it with
        // updateChangedFlags. The defaults mask on the next line is not altered.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int $$default = this.$$default;
        ReaderTocTabKt.TocTabContent(readerTocUiState, draftInfo, onChapterClick, index, modifier, $composer, updatedFlags, $$default);
        return Unit.INSTANCE;
    }
}
