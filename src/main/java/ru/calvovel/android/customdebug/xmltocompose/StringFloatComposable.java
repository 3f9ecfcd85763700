/*
 * Stores a text, a float amount and changed flags. Invoking it calls secondaryText from
 * XmlToComposeArtCellMiddlePart with them and returns Unit.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringFloatComposable implements Function2 {
    public final String $text;
    public final float $amount;
    public final int $$changed;

    /**
     * The constructor takes flags first, then text and amount, unlike the field order.
     */
    public StringFloatComposable(int $$changed, String $text, float $amount) {
        this.$text = $text;
        this.$amount = $amount;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Composer composer = (Composer) ($composer);
        ((Integer) (changed)).intValue();

        // Stored flags 16 reach the callee as updateChangedFlags(17).
        XmlToComposeArtCellMiddlePartKt.secondaryText(
                $text,
                $amount,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(
                        $$changed | 1)
        );
        return Unit.INSTANCE;
    }
}
