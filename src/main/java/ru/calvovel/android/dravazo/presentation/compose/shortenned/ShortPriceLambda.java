/*
 * Keeps a Modifier and two ints and, when invoked with a Composer, draws ShortBonusGainLabel from
 * them.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShortPriceLambda implements Function2 {
    public final int firstInt;
    public final Modifier modifier;
    public final int changed;

    /**
     * The first int becomes firstInt and the second becomes changed, although the Modifier comes
     * first in the parameter list.
     */
    public ShortPriceLambda(Modifier modifier, int i, int i2) {
        this.firstInt = i;
        this.modifier = modifier;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer; it is unboxed and then discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only changed gets the low bit. firstInt goes through unchanged, before the Composer.
        ShortennedDravaZoItemPricesKt.ShortBonusGainLabel(this.modifier, this.firstInt, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
