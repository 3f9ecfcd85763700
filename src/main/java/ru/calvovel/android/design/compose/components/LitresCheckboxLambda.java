/*
 * Restart lambda for the design-system checkbox. It keeps the arguments of one call and replays
 * them into the checkbox composable whenever Compose re-invokes the scope, refreshing only the
 * changed mask.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LitresCheckboxLambda implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final Function1 onCheckedChange;
    public final int changedFlags;
    public final int defaultsFlags;
    public final MutableInteractionSource interactionSource;
    public final CheckboxColors colors;
    public final Modifier modifier;

    /**
     * The constructor order differs from the call order. Here the two masks, the interaction
     * source, the colors and the modifier come first, while the checkbox takes modifier, checked,
     * callback, enabled, interaction source and colors.
     */
    public LitresCheckboxLambda(
            int changedFlags,
            int defaultsFlags,
            MutableInteractionSource interactionSource,
            CheckboxColors colors,
            Modifier modifier,
            Function1 onCheckedChange,
            boolean checked,
            boolean enabled
    ) {
        this.modifier = modifier;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        float checkboxSize = LitresCheckboxKt.checkboxSize;
        // The incoming changed value is only unboxed, so it must be a non-null Integer. The replay
        // mask is the stored mask with bit 0 set, so the checkbox body runs even if no argument
        // changed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        LitresCheckboxKt.LitresCheckbox(
                modifier,
                checked,
                onCheckedChange,
                enabled,
                interactionSource,
                colors,
                c,
                updateChangedFlags,
                defaultsFlags
        );
        return Unit.INSTANCE;
    }
}
