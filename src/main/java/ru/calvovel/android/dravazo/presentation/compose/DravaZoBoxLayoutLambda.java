/*
 * Keeps the box scope, state, callback, shape and changed mask of one DravaZoButton call in final
 * fields. Each invoke replays them unchanged with the Composer it is given.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes DravaZoButton with captured arguments when Compose recomposes
 * that scope.
 */
public final /* synthetic */ class DravaZoBoxLayoutLambda implements Function2 {
    public final /* synthetic */ BoxScope boxScope;
    public final /* synthetic */ State state;
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ RoundedCornerShape shape;
    public final /* synthetic */ int changed;

    public /* synthetic */ DravaZoBoxLayoutLambda(BoxScope boxScope, State state, Function1 function1, RoundedCornerShape roundedCornerShape, int i) {
        this.boxScope = boxScope;
        this.state = state;
        this.callback = function1;
        this.shape = roundedCornerShape;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int passed to invoke is ignored; the stored mask gets its lowest bit set and passes
        // through updateChangedFlags before it reaches DravaZoButton.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DravaZoListLayoutKt.DravaZoButton(this.boxScope, this.state, this.callback, this.shape, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
