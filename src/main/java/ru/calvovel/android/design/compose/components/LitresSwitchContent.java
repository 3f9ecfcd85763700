/*
 * Replays LitresSwitch with the captured checked state, change callback and modifier. The boxed
 * Integer given to invoke is unboxed and ignored. The stored flags, forced through bit 0, and the
 * default mask are passed on to the switch.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LitresSwitchContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $checked;
    public final Function1<? super Boolean, Unit> $onCheckedChange;
    /**
     * Holds the Modifier, which LitresSwitch takes third.
     */
    public final Modifier $this_LitresSwitch;

    /**
     * The constructor takes flags, mask, modifier, callback and checked in that order, while the
     * call uses checked, callback and modifier. Keep both orders in step when editing.
     */
    public LitresSwitchContent(int changed, int defaults, Modifier modifier, Function1<? super Boolean, Unit> onCheckedChange, boolean checked) {
        this.$checked = checked;
        this.$onCheckedChange = onCheckedChange;
        this.$this_LitresSwitch = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        LitresSwitchKt.LitresSwitch(this.$checked, this.$onCheckedChange, this.$this_LitresSwitch
                , (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
