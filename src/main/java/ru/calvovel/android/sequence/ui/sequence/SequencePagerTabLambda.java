/*
 * Restart callback that redraws one tab's text through SequenceTabText, using the tab list,
 * selected flag, tab and index fixed at construction.
 */
package ru.calvovel.android.sequence.ui.sequence;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.sequence.ui.tab.SequenceTab;

public final class SequencePagerTabLambda implements Function2 {
    public final SnapshotStateList<SequenceTab> $tabs;
    /**
     * Final and captured once, so a later selection change reaches this text only through a new
     * instance.
     */
    public final boolean $selected;
    public final SequenceTab $tab;
    public final int $index;
    public final int $$changed;

    public SequencePagerTabLambda(SnapshotStateList<SequenceTab> tabs, boolean selected, SequenceTab tab, int index, int changed) {
        this.$tabs = tabs;
        this.$selected = selected;
        this.$tab = tab;
        this.$index = index;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Uses the same forced-restart pattern as the layout callbacks: captured flags with the
        // lowest bit set, normalized by updateChangedFlags.
        SequencePagerLayoutKt.SequenceTabText(this.$tabs, this.$selected, this.$tab, this.$index, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
