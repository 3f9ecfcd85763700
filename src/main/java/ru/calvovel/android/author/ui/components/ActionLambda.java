/*
 * Wraps a Function0 so it can be called through another Function0. invoke calls the wrapped
 * callback once and returns Unit.
 */
package ru.calvovel.android.author.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final int $kind;
    public final Function0 $onBack;

    public ActionLambda(Function0 onBack, int kind) {
        this.$kind = kind;
        this.$onBack = onBack;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both cases make the same call, so kind has no effect on what happens.
        switch (this.$kind) {
            case 0: {
                this.$onBack.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.$onBack.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
