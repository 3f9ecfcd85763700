/*
 * Restart block for two composables that each take one captured argument: the redeeming layout in
 * a column scope for classId 0, and the add-review button for any other classId.
 */
package ru.calvovel.android.features.coupons.ui.layouts;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.sequence.ui.reviews.layout.SequenceReviewsDataLayoutKt;

public final class RedeemingLayoutLambda implements Function2 {
    public final int changed;
    public final int classId;
    public final Object argument;

    /**
     * The parameter order is argument, changed, classId; both ints are positional and easy to
     * swap.
     */
    public RedeemingLayoutLambda(Object argument, int changed, int classId) {
        this.classId = classId;
        this.argument = argument;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here argument must be a ColumnScope, but in the default branch the same slot
                // must be a Function0, so each classId must be paired with the matching argument
                // type.
                RedeemingLayoutKt.RedeemingLayout((ColumnScope) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SequenceReviewsDataLayoutKt.AddReviewButton((Function0) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
