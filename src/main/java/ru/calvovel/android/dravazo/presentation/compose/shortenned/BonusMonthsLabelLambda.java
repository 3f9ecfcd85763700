/*
 * Captures a label string and a changed-flags int, and each call to invoke draws
 * ShortennedDravaZoItemPricesKt.BonusMonthsLabel with that string and the Composer it receives.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BonusMonthsLabelLambda implements Function2 {
    public final String text;
    public final int changed;

    public BonusMonthsLabelLambda(String str, int i) {
        this.text = str;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The OR sets bit 0 before updateChangedFlags runs, so a stored 4 becomes 5 and an odd
        // value stays as it is.
        ShortennedDravaZoItemPricesKt.BonusMonthsLabel(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
