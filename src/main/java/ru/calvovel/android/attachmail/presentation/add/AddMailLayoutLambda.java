/*
 * Restarts the AddMailLayout composable. The constructor stores the state, both flags, the input
 * failure, the screen configuration and the callback holder, and invoke passes them back into
 * AddMailLayout together with the Composer supplied by the runtime. The fields are final, so each
 * rerun sees the values captured when the holder was made, not newer ones. Only the State object
 * itself can expose changed content between runs.
 */
package ru.calvovel.android.attachmail.presentation.add;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.attachmail.AttachUserMailState;

public final class AddMailLayoutLambda implements Function2 {
    public final State state;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final AttachUserMailState.InputMail.Failure failure;
    public final AddMailViewModel.ScreenConfiguration screenConfiguration;
    public final AddMailCallbacks addMailCallbacks;
    public final int changed;

    public AddMailLayoutLambda(State state, boolean firstFlag, boolean secondFlag, AttachUserMailState.InputMail.Failure failure, AddMailViewModel.ScreenConfiguration screenConfiguration, AddMailCallbacks addMailCallbacks, int changed) {
        this.state = state;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.failure = failure;
        this.screenConfiguration = screenConfiguration;
        this.addMailCallbacks = addMailCallbacks;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Sets the lowest, forcing bit on the stored flags so that the rerun of AddMailLayout is
        // not skipped as unchanged.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AddMailViewModel.ScreenConfiguration screenConfiguration = this.screenConfiguration;
        State state = this.state;
        boolean firstFlag = this.firstFlag;
        boolean secondFlag = this.secondFlag;
        AttachUserMailState.InputMail.Failure failure = this.failure;
        AddMailCallbacks addMailCallbacks = this.addMailCallbacks;
        AddMailLayoutKt.AddMailLayout(state, firstFlag, secondFlag, failure, screenConfiguration, addMailCallbacks, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
