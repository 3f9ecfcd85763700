/*
 * Holds a column scope and four strings and, when invoked with a Composer, re-runs
 * PushGenerationScreenKt.pushGenerationFieldsBlock with them in the order the constructor received
 * them. The second invoke argument must be an Integer, since it is cast, but only the stored flag
 * feeds the call.
 */
package ru.calvovel.android.customdebug.pushgeneration.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PushGenerationFieldsLambda implements Function2 {
    public final int $flag;
    public final ColumnScope columnScope;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        ((Integer) changedValue).intValue();
        Composer composer = (Composer) composerValue;
        ColumnScope columnScope = this.columnScope;
        String firstText = this.firstText;
        String secondText = this.secondText;
        String thirdText = this.thirdText;
        String fourthText = this.fourthText;
        // Bit 0 is ORed into the captured flag and the result is normalised by updateChangedFlags,
        // so each re-run passes the same derived value whatever Integer arrived.
        PushGenerationScreenKt.pushGenerationFieldsBlock(columnScope, firstText, secondText, thirdText, fourthText, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flag | 1));
        return Unit.INSTANCE;
    }

    public PushGenerationFieldsLambda(ColumnScope columnScope, String firstText, String secondText, String thirdText, String fourthText, int flag) {
        this.columnScope = columnScope;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.$flag = flag;
    }
}
