/*
 * Serves two composables, chosen by kind: 0 replays FormatChip, and any other value replays
 * WaitingActionContent of the redirect dialog. The three generic Object fields carry that
 * composable's arguments and are cast on each invoke. The types given at construction must
 * therefore match the kind, or invoke fails with ClassCastException.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.otsiddialog.presentation.OtsidDialogUiState;
import ru.calvovel.android.otsiddialog.presentation.OtsidRedirectDialogKt;

public final class FormatChipOrRedirectLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * For kind 0 this holds a FormatChipType; otherwise it holds an
     * OtsidDialogUiState.WaitingAction.
     */
    public final Object type;
    /**
     * For kind 0 this holds an Integer, which may be null because it is cast rather than unboxed;
     * otherwise it holds a Function0 callback.
     */
    public final Object first;
    public final Object second;
    public final int changed;
    public final int changedDefault;

    /**
     * kind comes last in the parameter list even though it is the first field.
     */
    public FormatChipOrRedirectLambda(Modifier modifier, Object type, Object first, Object second, int changed, int changedDefault, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.type = type;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                FormatChipType chipType = (FormatChipType) this.type;
                Integer firstValue = (Integer) this.first;
                Integer secondValue = (Integer) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Both branches set bit 0 of the captured changed mask so the replay runs; for
                // example, 4 becomes 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FormatChipKt.FormatChip(this.modifier, chipType, firstValue, secondValue, composer, updateChangedFlags, this.changedDefault);
                return Unit.INSTANCE;
            }
            default: {
                OtsidDialogUiState.WaitingAction waitingAction = (OtsidDialogUiState.WaitingAction) this.type;
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OtsidRedirectDialogKt.WaitingActionContent(this.modifier, waitingAction, firstAction, secondAction, composer, updateChangedFlags, this.changedDefault);
                return Unit.INSTANCE;
            }
        }
    }
}
