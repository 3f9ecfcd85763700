/*
 * Click callback that flips a captured checked state and reports the result. invoke passes the
 * negation of $checked to the stored listener, then returns Unit.
 */
package ru.calvovel.android.design.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleCheckedCallback implements Function0 {
    public final Function1<? super Boolean, Unit> $onCheckedChange;
    public final boolean $checked;

    public ToggleCheckedCallback(Function1<? super Boolean, Unit> onCheckedChange, boolean checked) {
        this.$onCheckedChange = onCheckedChange;
        this.$checked = checked;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.$onCheckedChange;
        // A null listener turns the click into a no-op. For example, checked true with a listener
        // sends false.
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(!this.$checked));
        }
        return Unit.INSTANCE;
    }
}
