/*
 * Runs one of two stored callbacks, chosen by a boolean fixed at construction, and returns Unit.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanBranchAction implements Function0 {
    public final boolean condition;
    public final Function0 onFalse;
    public final Function0 onTrue;

    public BooleanBranchAction(boolean condition, Function0 onTrue, Function0 onFalse) {
        this.condition = condition;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    @Override
    public final Object invoke() {
        // The condition is read on each call but never changes, so every invocation takes the same
        // branch.
        if (this.condition) {
            this.onTrue.invoke();
        } else {
            this.onFalse.invoke();
        }
        return Unit.INSTANCE;
    }
}
