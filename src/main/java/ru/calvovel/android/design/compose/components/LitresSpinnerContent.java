/*
 * Re-invokes LitresSpinner with the captured Modifier and SpinnerSize when its recompose scope
 * restarts. The Integer argument is unboxed and unused. The call gets the stored flags with bit 0
 * forced, plus the stored default mask, so parameters omitted the first time fall back to their
 * defaults again.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LitresSpinnerContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final SpinnerSize $size;

    public LitresSpinnerContent(Modifier modifier, SpinnerSize spinnerSize, int changed, int defaults) {
        this.$modifier = modifier;
        this.$size = spinnerSize;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        LitresSpinnerKt.LitresSpinner(this.$modifier, this.$size, (Composer) composerArg
                , RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
