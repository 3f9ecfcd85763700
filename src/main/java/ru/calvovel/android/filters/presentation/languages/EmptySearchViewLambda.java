/*
 * When invoked with a Composer and an Integer, calls EmptySearchViewHolder again with the captured
 * modifier, the stored changed mask with its lowest bit set, and the stored defaults, then returns
 * Unit.
 */
package ru.calvovel.android.filters.presentation.languages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptySearchViewLambda implements Function2 {
    public final Modifier modifier;

    public final int changed;

    public final int defaults;

    public EmptySearchViewLambda(Modifier modifier, int i10, int i11) {
        this.modifier = modifier;
        this.changed = i10;
        this.defaults = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument must be an Integer, or the cast throws ClassCastException. The flags
        // passed on come only from the stored changed mask, not from that argument.
        FilterLanguagesLayoutKt.EmptySearchViewHolder(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
