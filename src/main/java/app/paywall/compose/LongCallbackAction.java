/*
 * Binds a long to a one-argument callback so it can be passed where a no-argument action is
 * expected. Each invoke boxes the value, calls the callback, ignores the callback's result and
 * returns Unit.
 */
package app.paywall.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LongCallbackAction implements Function0 {
    public final Function1 callback;
    public final long value;

    public LongCallbackAction(long value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Boxing happens on every call, so a value of 42 reaches the callback as a Long of 42.
        Long valueOf = Long.valueOf(this.value);
        this.callback.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
