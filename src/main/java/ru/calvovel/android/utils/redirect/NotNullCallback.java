/*
 * Deferred call that passes a stored string to a stored one-argument callback, doing nothing when
 * either is null, and always returns Unit.
 */
package ru.calvovel.android.utils.redirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotNullCallback implements Function0 {
    public final String value;
    public final Function1 callback;

    public NotNullCallback(String value, Function1 callback) {
        this.value = value;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String currentValue = this.value;
        // Both checks are needed because either field may be null. An empty string still counts as
        // a value and is passed on.
        if (currentValue != null) {
            Function1 currentCallback = this.callback;
            if (currentCallback != null) {
                currentCallback.invoke(currentValue);
            }
        }
        return Unit.INSTANCE;
    }
}
