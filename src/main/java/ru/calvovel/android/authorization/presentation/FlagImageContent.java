/*
 * Replays a FlagImage call with the captured flag value, interaction source and click callback
 * each time Compose invokes it with a Composer. The change mask and defaults mask from the first
 * call are reused.
 */
package ru.calvovel.android.authorization.presentation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagImageContent implements Function2 {
    /**
     * A plain int handed straight to FlagImage; nothing here reads or checks it.
     */
    public final int flag;
    public final MutableInteractionSource interactionSource;
    public final Function0 onClick;
    /**
     * Gets its low bit set and is passed through updateChangedFlags on every replay.
     */
    public final int changed;
    /**
     * Forwarded as is, so any parameter that used its default keeps using it.
     */
    public final int defaults;

    public FlagImageContent(int i, MutableInteractionSource mutableInteractionSource, Function0 function0, int i2, int i3) {
        this.flag = i;
        this.interactionSource = mutableInteractionSource;
        this.onClick = function0;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Callback and interaction source are passed by reference, so a click on the redrawn image
        // still reaches the same handler.
        FlagImageKt.FlagImage(this.flag, this.interactionSource, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
