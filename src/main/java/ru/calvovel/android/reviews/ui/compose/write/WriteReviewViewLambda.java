/*
 * Restarts sentReviewText with the int value captured at its first call. invoke adds the composer
 * it is given and the captured changed mask with its lowest bit set.
 */
package ru.calvovel.android.reviews.ui.compose.write;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WriteReviewViewLambda implements Function2 {
    /**
     * Passed to sentReviewText unchanged on every restart.
     */
    public final int value;
    public final int changed;

    public WriteReviewViewLambda(int value, int changed) {
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        WriteReviewViewKt.sentReviewText(value, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
