/*
 * Holds the state, click callback, modifier, enabled flag, interaction source and colors of one
 * LitresCheckboxKt.TriStateCheckbox call, and repeats the call with the Composer passed to invoke.
 * The constructor takes the flags and the interaction source first, in an order unlike the call.
 * invoke reorders them to state, onClick, modifier, enabled, interactionSource, colors.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TriStateCheckboxContent implements Function2 {
    public final CheckboxColors $colors;
    public final ToggleableState $state;
    public final int $$changed;
    public final int $$default;
    /**
     * Forwarded as the same instance that was given to the constructor, so the caller and the
     * checkbox share one object.
     */
    public final MutableInteractionSource $interactionSource;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final boolean $enabled;

    public TriStateCheckboxContent(int changed, int defaults, MutableInteractionSource interactionSource, CheckboxColors colors, Modifier modifier, ToggleableState state, Function0 onClick, boolean enabled) {
        this.$state = state;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$interactionSource = interactionSource;
        this.$colors = colors;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float checkboxSize = LitresCheckboxKt.checkboxSize;
        ToggleableState it = this.$state;
        Function0 onClick = this.$onClick;
        Modifier modifier = this.$modifier;
        boolean enabled = this.$enabled;
        MutableInteractionSource interactionSource = this.$interactionSource;
        CheckboxColors colors = this.$colors;
        // The change flags have their lowest bit set and pass through updateChangedFlags; the
        // default mask is forwarded unchanged.
        LitresCheckboxKt.TriStateCheckbox(it, onClick, modifier, enabled, interactionSource, colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
