/*
 * Holds two composable calls in one class, chosen by classId. A value of 0 calls loadingContainer
 * with a BoxScope and a Modifier; any other value calls SplashYearReviewLayout with two Function0
 * callbacks.
 */
package ru.calvovel.android.subscription.confirmchangeplan.presentation;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.year.review.ui.SplashYearReviewLayoutKt;

public final class ConfirmPlanSwitchLambda implements Function2 {

    // Selects which composable this shared lambda class re-invokes.
    public final int classId;
    public final int $changed;
    /**
     * Whatever their names say, $callbacks and $isChanged hold the objects the constructor got: a
     * Modifier and a BoxScope for classId 0, otherwise two Function0 values.
     */
    public final Object $callbacks;
    public final Object $isChanged;

    /**
     * Argument order differs from field order: i becomes $changed, obj becomes $isChanged, i2
     * becomes classId and obj2 becomes $callbacks. Callers must therefore pass the flags first and
     * the selector third.
     */
    public ConfirmPlanSwitchLambda(int i, Object obj, int i2, Object obj2) {
        this.classId = i2;
        this.$isChanged = obj;
        this.$callbacks = obj2;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                BoxScope boxScope = (BoxScope) this.$isChanged;
                Modifier modifier = (Modifier) this.$callbacks;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches set bit 0 of $changed before updateChangedFlags. The second invoke
                // argument is only cast to Integer, so any other type throws ClassCastException.
                ConfirmChangeSubscriptionPlanLayoutKt.loadingContainer(boxScope, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.$isChanged;
                Function0 function02 = (Function0) this.$callbacks;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TextStyle textStyle = SplashYearReviewLayoutKt.textStyle;
                SplashYearReviewLayoutKt.SplashYearReviewLayout(function0, function02, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
