/*
 * Re-invokes SequenceDetailInfoKt.ParentSequenceText with a held long sequence id, a String id, a
 * two-argument action and an action handler. This lets Compose redraw that text from the same
 * arguments. The boxed Function2 invoke reaches the int overload.
 */
package ru.calvovel.android.sequence.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SequenceDetailInfoWithIdContent implements Function2<Composer, Integer, Unit> {
    public final Function2 $action;
    public final String $id;
    public final int $mask1;
    public final Function1 $onAction;
    public final long $sequenceId;

    public SequenceDetailInfoWithIdContent(long sequenceId, String id, Function2 action, Function1 onAction, int mask1) {
        this.$sequenceId = sequenceId;
        this.$id = id;
        this.$action = action;
        this.$onAction = onAction;
        this.$mask1 = mask1;
    }

    public final void invoke(Composer composer, int changed) {
        // Arguments keep constructor order. The stored mask gets its low bit and goes through
        // updateChangedFlags in place of the incoming changed value.
        SequenceDetailInfoKt.ParentSequenceText(this.$sequenceId, this.$id, this.$action, this.$onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$mask1 | 1));
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
