/*
 * One Function0 with two behaviours chosen by the stored kind, both working on the same
 * MutableState of Boolean. Kind 0 reads the state, and any other kind sets it to true.
 */
package ru.calvovel.android.author.ui.author;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayerKt;

public final class SelectionToggleLambda implements Function0 {
    public final int $kind;
    public final MutableState $showInFooter;

    public SelectionToggleLambda(int kind, MutableState showInFooter) {
        this.$kind = kind;
        this.$showInFooter = showInFooter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$kind) {
            case 0: {
                // reads the current flag
                Boolean value = (Boolean) this.$showInFooter.getValue();
                // Unboxing here means a null state value fails with a NullPointerException instead
                // of being returned as null.
                value.booleanValue();
                return value;
            }
            default:
                // Any non-zero kind lands here and writes true through
                // SelectionLayerKt.setBooleanState. This branch never writes false.
                SelectionLayerKt.setBooleanState(this.$showInFooter, true);
                return Unit.INSTANCE;
        }
    }
}
