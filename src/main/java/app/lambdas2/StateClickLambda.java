/*
 * Sets the captured MutableState to Boolean.TRUE each time it is invoked and returns Unit. Mode 0
 * and every other mode take separate branches that write the same value.
 */
package app.lambdas2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateClickLambda implements Function0 {
    public final int mode;
    public final MutableState state;

    public StateClickLambda(int mode, MutableState mutableState) {
        this.mode = mode;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
