/*
 * Stores the tab list, enabled flag, tab, tab index and changed mask from a SequenceTabText call.
 * When invoked by Compose with a Composer, it calls SequenceTabText again with them.
 */
package ru.calvovel.android.sequence.ui.sequence;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.sequence.ui.tab.SequenceTab;

// Re-runs SequenceTabText when its recompose scope is invalidated.
public final class SequencePagerTabsLambda
        implements Function2 {

     public final SnapshotStateList $tabs;

     /**
      * A primitive captured by value, so a change of enabled state reaches SequenceTabText only
      * through a new call from the parent.
      */
     public final boolean $enabled;

     public final SequenceTab $tab;

     /**
      * Fixed at construction, so the restarted text keeps the same position even if the tab list
      * has changed since.
      */
     public final int $tabIndex;

     public final int $$changed;

    public SequencePagerTabsLambda(SnapshotStateList snapshotStateList, boolean enabled, SequenceTab sequenceTab, int tabIndex, int changed) {
        this.$tabs = snapshotStateList;
        this.$enabled = enabled;
        this.$tab = sequenceTab;
        this.$tabIndex = tabIndex;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting bit 0 turns a saved mask of 6 into 7 before updateChangedFlags. The Integer
        // argument plays no part.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SequenceTab sequenceTab = this.$tab;
        int tabIndex = this.$tabIndex;
        SequencePagerLayoutKt.SequenceTabText(this.$tabs, this.$enabled, sequenceTab, tabIndex, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
