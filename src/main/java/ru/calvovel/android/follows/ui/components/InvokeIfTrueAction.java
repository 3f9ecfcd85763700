/*
 * Runs the wrapped action on invoke only when the condition captured at construction is true, and
 * returns Unit either way.
 */
package ru.calvovel.android.follows.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeIfTrueAction implements Function0 {
    public final boolean $condition;
    public final Function0 action;

    public InvokeIfTrueAction(boolean condition, Function0 action) {
        this.$condition = condition;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // The condition never changes after construction, so every invoke makes the same choice.
        if (this.$condition) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
