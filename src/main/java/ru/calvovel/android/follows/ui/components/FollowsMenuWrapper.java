/*
 * Holds the arguments of one MenuActionView call so the Compose runtime can run that call again as
 * a Function2 taking a Composer and an Integer. Every field is set once in the constructor and
 * read unchanged on each invoke.
 */
package ru.calvovel.android.follows.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FollowsMenuWrapper implements Function2 {

    public final Modifier $modifier;
    public final int $style;
    public final int $textRes;
    public final Function0 $onClick;
    public final int $$changed;
    public final int $$default;

    public FollowsMenuWrapper(Modifier modifier, int i, int i2, Function0 function0, int i3, int i4) {
        this.$modifier = modifier;
        this.$style = i;
        this.$textRes = i2;
        this.$onClick = function0;
        this.$$changed = i3;
        this.$$default = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = this.$$changed;
        // OR-ing 1 sets bit 0 of the stored changed mask before updateChangedFlags adjusts it,
        // while $$default is passed through as stored.
        FollowsMenuViewKt.MenuActionView(this.$modifier, this.$style, this.$textRes, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
