/*
 * Holds the arguments of one IconElement call so that the Compose runtime can run it again. Each
 * invoke replays the call with the stored column scope, modifier and screen configuration, plus
 * the Composer the runtime hands in.
 */
package ru.calvovel.android.attachmail.presentation.add;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddMailColumnLambda implements Function2 {
    public final ColumnScope columnScope;
    public final Modifier modifier;
    public final AddMailViewModel.ScreenConfiguration screenConfiguration;
    public final int changed;

    public AddMailColumnLambda(ColumnScope columnScope, Modifier modifier, AddMailViewModel.ScreenConfiguration screenConfiguration, int changed) {
        this.columnScope = columnScope;
        this.modifier = modifier;
        this.screenConfiguration = screenConfiguration;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Sets the lowest bit of the stored flags, which the Compose runtime treats as a forced
        // run, so the replayed call is not skipped for unchanged arguments.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AddMailLayoutKt.IconElement(this.columnScope, this.modifier, this.screenConfiguration, composer, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
