/*
 * Composable content for one tab in the tab row that either skips when Compose allows or renders
 * SequenceTabText, working out selection from shared state at render time.
 */
package ru.calvovel.android.sequence.ui.sequence;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.sequence.ui.tab.SequenceTab;

public final class SequenceTabRowItemLambda implements Function2 {
    /**
     * Holds the selected index and is read on each composition, so selection changes show without
     * rebuilding this object.
     */
    public final State<Integer> $this_with;
    public final int $index;
    public final SnapshotStateList<SequenceTab> $tabs;
    public final SequenceTab $tab;

    public SequenceTabRowItemLambda(State<Integer> selectedIndex, int index, SnapshotStateList<SequenceTab> tabs, SequenceTab tab) {
        this.$this_with = selectedIndex;
        this.$index = index;
        this.$tabs = tabs;
        this.$tab = tab;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        // With changed = 2 the low two bits equal 2, so the Composer may skip to the group end;
        // values such as 0 or 3 make the content run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The trace calls bracket the content only while a composition trace is being
            // recorded.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1411672226, changed, -1, "ru.calvovel.android.sequence.ui.sequence.SequenceTabRow.<anonymous>.<anonymous>.<anonymous> (SequencePagerLayout.kt:197)");
            }
            // The tab is selected when its index matches the current selection
            SequencePagerLayoutKt.SequenceTabText(this.$tabs, ((Number) this.$this_with.getValue()).intValue() == this.$index, this.$tab, this.$index, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
