/*
 * Re-invokes one of two composables with arguments captured at construction. When classId is 0 it
 * calls PaymentProcessingScreen for a payment processing view model; any other value calls the
 * subscription management loading body inside a column scope. The Composer arrives as the first
 * argument, and the boxed integer second argument is only unboxed, so a null there throws a
 * NullPointerException.
 */
package ru.calvovel.android.checkout.parts.processing.presentation.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingViewModel;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementLoadingLayoutKt;

public final class ComposeScreenAction implements Function2 {
    public final int classId;
    public final Object receiver;
    public final int changed;

    /**
     * Mind the parameter order: the second argument is stored as the changed mask and the third
     * selects the branch.
     */
    public ComposeScreenAction(Object obj, int i, int r3) {
        this.classId = r3;
        this.receiver = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ColumnScope columnScope;
        switch (this.classId) {
            case 0:
                // The receiver cast must agree with classId, or a ClassCastException is thrown
                // here or in the default branch.
                PaymentProcessingViewModel paymentProcessingViewModel = (PaymentProcessingViewModel) this.receiver;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit is set on the stored mask before updateChangedFlags adjusts it
                // and passes it to the composable.
                PaymentProcessingScreenKt.PaymentProcessingScreen(paymentProcessingViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                columnScope = (ColumnScope) this.receiver;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LitresSubscriptionManagementLoadingLayoutKt.LitresSubscriptionManagementBodyLoadingLayout(columnScope, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
