/*
 * A zero-argument Kotlin function that runs the wrapped action only if the flag fixed at
 * construction is true, and returns Unit either way.
 */
package app.ui.phone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final Function0 action;
    public final boolean condition;

    public ConditionalAction(boolean z, Function0 function0) {
        this.condition = z;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // The condition is final, so a given instance either forwards on every call or on none.
        if (this.condition) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
