/*
 * No-argument callback that reports a fixed integer to an optional one-argument callback.
 */
package ru.calvovel.android.design.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackInvoker implements Function0 {
    public final Function1 onValue;
    public final int value;

    public ValueCallbackInvoker(int value, Function1 onValue) {
        this.onValue = onValue;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Function1 callback = this.onValue;
        // With a null callback, invoke does nothing but return Unit; otherwise the value is boxed
        // and passed on.
        if (callback != null) {
            callback.invoke(Integer.valueOf(this.value));
        }
        return Unit.INSTANCE;
    }
}
