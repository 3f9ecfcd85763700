/*
 * Holds a two-argument action with a fixed id and name. When called with no arguments, it runs the
 * action with them, which lets a caller hand out a plain no-argument callback.
 */
package ru.calvovel.android.sequence.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LongStringInvokeAction implements Function0<Unit> {
    public final Function2<? super Long, ? super String, Unit> $action;
    public final long $id;
    public final String $name;

    public LongStringInvokeAction(Function2<? super Long, ? super String, Unit> action, long id, String name) {
        this.$action = action;
        this.$id = id;
        this.$name = name;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        Function2<? super Long, ? super String, Unit> action = this.$action;
        long id = this.$id;
        String name = this.$name;
        // The primitive id is boxed to Long because the action takes object arguments. The name is
        // passed on as held, null included.
        Long boxedId = Long.valueOf(id);
        action.invoke(boxedId, name);
        return Unit.INSTANCE;
    }
}
