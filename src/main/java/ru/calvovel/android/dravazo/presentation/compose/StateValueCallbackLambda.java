/*
 * Zero-argument callback that, when invoked, reads the current value of a State and hands it to a
 * one-argument callback, returning Unit.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateValueCallbackLambda implements Function0 {
    public final Function1 callback;
    public final State state;

    public StateValueCallbackLambda(State state, Function1 callback) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The value is read at call time, not at construction, so the callback sees the latest
        // value.
        Object value = this.state.getValue();
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
