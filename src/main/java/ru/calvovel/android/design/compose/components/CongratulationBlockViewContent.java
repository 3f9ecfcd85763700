/*
 * Captures the arguments of a CongratulationBlockView call: a modifier, a horizontal arrangement
 * and two three-argument content lambdas. On invoke it repeats the call with the given Composer.
 * Nothing is recomputed; invoke only forwards the stored values and returns Unit.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CongratulationBlockViewContent implements Function2 {
    public final Function3 $firstContent;
    public final Arrangement.Horizontal $horizontalArrangement;
    /**
     * Stored change flags. The value forwarded is updateChangedFlags of these flags with the
     * lowest bit set, so 4 becomes updateChangedFlags(5).
     */
    public final int $$changed;
    /**
     * Forwarded unchanged as the final argument, after the Composer and the adjusted change flags.
     */
    public final int $$default;
    public final Modifier $modifier;
    public final Function3 $secondContent;

    public CongratulationBlockViewContent(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Function3 firstContent, Function3 secondContent, int changed, int defaults) {
        this.$modifier = modifier;
        this.$horizontalArrangement = horizontalArrangement;
        this.$firstContent = firstContent;
        this.$secondContent = secondContent;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Modifier modifier = this.$modifier;
        Arrangement.Horizontal horizontalArrangement = this.$horizontalArrangement;
        Function3 firstContent = this.$firstContent;
        Function3 secondContent = this.$secondContent;
        CongratulationBlockViewKt.CongratulationBlockView(modifier, horizontalArrangement, firstContent, secondContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
