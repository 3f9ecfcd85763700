/*
 * Captures the arguments of one EditMailLayout call and replays it when Compose invokes the
 * instance with a Composer. Five fields are passed on as stored. Only changed is altered: its
 * lowest bit is set and the result goes through updateChangedFlags. No default mask is kept,
 * because this target takes none.
 */
package ru.calvovel.android.attachmail.presentation.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.attachmail.AttachUserMailState;

public final class EditMailLayoutLambda implements Function2 {
    public final EditMailCallbacks callbacks;
    public final AttachUserMailState.InputMail.Failure failure;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final State state;
    /**
     * Change-flag bits of the replayed call; only this value reaches the callee, never the int
     * that invoke receives.
     */
    public final int changed;

    public EditMailLayoutLambda(State state, boolean primaryFlag, boolean secondaryFlag, AttachUserMailState.InputMail.Failure failure, EditMailCallbacks editMailCallbacks, int changed) {
        this.state = state;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.failure = failure;
        this.callbacks = editMailCallbacks;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming int is unboxed only to check its type and is then discarded; a null or
        // non-Integer argument throws here.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: changed = 0 becomes 0 | 1 = 1 before updateChangedFlags adjusts it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EditMailLayoutKt.EditMailLayout(this.state, this.primaryFlag, this.secondaryFlag, this.failure, this.callbacks, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
