/*
 * Chooses between two composables with a tag. Kind 0 calls ContextMenu_androidKt.ContextMenuArea
 * for a TextFieldSelectionManager with a content lambda, and any other kind calls TimePickerKt.l
 * with a TimePickerState and TimePickerColors. Both branches take the Composer from invoke's first
 * argument and convert the stored flags through updateChangedFlags after setting bit 0.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    /**
     * Holds a Function2 content lambda for kind 0 and TimePickerColors otherwise. The cast in
     * invoke fails on a mismatch.
     */
    public final Object second;
    public final int changed;

    /**
     * The positional order matches ComposableSwitchLambda: changed, first, kind, second.
     */
    public PickerContentLambda(int changed, Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changed = this.changed;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) first;
                Function2 function2 = (Function2) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ContextMenu_androidKt.ContextMenuArea(textFieldSelectionManager, function2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Every kind except 0 runs this branch.
            default:
                TimePickerState timePickerState = (TimePickerState) first;
                TimePickerColors timePickerColors = (TimePickerColors) second;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float timePickerConstant = TimePickerKt.a;
                // The flags are converted inline rather than through a local, with the same
                // result: a stored 0 becomes 1 before updateChangedFlags.
                TimePickerKt.l(timePickerState, timePickerColors, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
