/*
 * Wraps a call to PushGenerationScreenKt.pushGenerationInputBlock as a two-argument Compose
 * function. It holds the column scope, input and callbacks so the block can be re-run later with
 * the same arguments. Invoke receives a Composer and an Integer; the Integer is cast, but its
 * value is ignored and the stored flag is used instead.
 */
package ru.calvovel.android.customdebug.pushgeneration.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PushGenerationContentLambda implements Function2 {
    public final int $flag;
    public final PushGenerationCallbacks callbacks;
    public final PushGenerationInput input;
    public final ColumnScope columnScope;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        ((Integer) changedValue).intValue();
        Composer composer = (Composer) composerValue;
        ColumnScope columnScope = this.columnScope;
        PushGenerationInput pushGenerationInput = this.input;
        PushGenerationCallbacks pushGenerationCallbacks = this.callbacks;
        // The captured flag gets bit 0 set and passes through updateChangedFlags before it reaches
        // the block as its changed value.
        PushGenerationScreenKt.pushGenerationInputBlock(columnScope, pushGenerationInput, pushGenerationCallbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flag | 1));
        return Unit.INSTANCE;
    }

    public PushGenerationContentLambda(ColumnScope columnScope, PushGenerationInput pushGenerationInput, PushGenerationCallbacks pushGenerationCallbacks, int flag) {
        this.columnScope = columnScope;
        this.input = pushGenerationInput;
        this.callbacks = pushGenerationCallbacks;
        this.$flag = flag;
    }
}
