/*
 * Keeps the text and modifier of one DrawnDiscountLabel call and repeats it on invoke with the
 * supplied Composer. The constructor takes the text first, but the forwarded call takes the
 * modifier first and then the text.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.foundation.shape.GenericShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawnDiscountLabelContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final String $text;

    public DrawnDiscountLabelContent(String text, Modifier modifier, int changed, int defaults) {
        this.$modifier = modifier;
        this.$text = text;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        GenericShape shape = DiscountLabelKt.discountLabelShape;
        Modifier modifier = this.$modifier;
        String text = this.$text;
        // Passes the stored change flags through updateChangedFlags with the lowest bit set, and
        // passes the default mask unchanged.
        DiscountLabelKt.DrawnDiscountLabel(modifier, text, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
