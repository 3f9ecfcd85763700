package androidx.compose.material3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.sequence.ui.sequence.SequencePagerLayoutKt;
import ru.calvovel.android.sequence.ui.tab.SequenceTab;

/**
 * Serves two unrelated lambdas, chosen by the constructor. Kind 0 restarts a segmented-button
 * helper; kind 1 draws one sequence tab's text. The three Object fields change meaning with kind.
 */
public final class SegmentedButtonContentOrSequenceTabLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final Object tabsOrLabel;
    public final Object paddingOrTab;
    public final Object stateOrIcon;

    /**
     * In this form the changed field holds the tab index, not composer flags.
     */
    public SegmentedButtonContentOrSequenceTabLambda(State state, int index, SnapshotStateList snapshotStateList, SequenceTab sequenceTab) {
        this.kind = 1;
        this.stateOrIcon = state;
        this.changed = index;
        this.tabsOrLabel = snapshotStateList;
        this.paddingOrTab = sequenceTab;
    }

    /**
     * Here changed is the caller's flags word, used only when restarting.
     */
    public SegmentedButtonContentOrSequenceTabLambda(Function2 icon, Function2 label, PaddingValues paddingValues, int changed) {
        this.kind = 0;
        this.stateOrIcon = icon;
        this.tabsOrLabel = label;
        this.paddingOrTab = paddingValues;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object paddingOrTab = this.paddingOrTab;
        Object tabsOrLabel = this.tabsOrLabel;
        Object stateOrIcon = this.stateOrIcon;
        switch (kind) {
            case 0:
                Function2 icon = (Function2) stateOrIcon;
                Function2 label = (Function2) tabsOrLabel;
                PaddingValues paddingValues = (PaddingValues) paddingOrTab;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float buttonDimension = SegmentedButtonKt.a;
                // Bit 0 forces the restarted helper to run instead of skipping.
                SegmentedButtonKt.a(icon, label, paddingValues, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                State state = (State) stateOrIcon;
                SnapshotStateList<SequenceTab> snapshotStateList = (SnapshotStateList) tabsOrLabel;
                SequenceTab sequenceTab = (SequenceTab) paddingOrTab;
                Composer tabComposer = (Composer) composerArg;
                int changedFlags = (Integer) changedArg;
                // Runs the body unless the two low flag bits equal 2. For example, flags 2 skip
                // and flags 3 run. The second argument is bit 0.
                if (tabComposer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace key and label are fixed values. They must stay paired with
                        // this lambda for trace events to match.
                        ComposerKt.traceEventStart(-232127390, changedFlags, -1, "ru.calvovel.android.sequence.ui.sequence.SequenceTabRow.<anonymous>.<anonymous>.<anonymous> (SequencePagerLayout.kt:202)");
                    }
                    // The tab counts as selected only when the state's current value equals this
                    // tab's index.
                    int selectedIndex = ((Number) state.getValue()).intValue();
                    int index = this.changed;
                    // Passes 0 as the flags, so SequenceTabText gets no change information from
                    // here.
                    SequencePagerLayoutKt.SequenceTabText(snapshotStateList, selectedIndex == index, sequenceTab, index, tabComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Taken when nothing changed and nothing forced a run, leaving the previous
                    // output in place.
                    tabComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
