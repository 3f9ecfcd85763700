/*
 * Re-invokes one of three composables with a single captured argument and an int, chosen by the
 * variant given at construction, using the composer Compose passes to invoke. Two branches treat
 * the int as a changed mask, set bit 0 and run it through updateChangedFlags. The offline-mode
 * branch instead forwards the int and the raw second argument to a helper and returns whatever
 * that helper returns.
 */
package ru.calvovel.android.solnovio.ui.layout;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerOfflineModeViewKt;
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementViewModel;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementScreenKt;

/* Recompose lambda shared by several composables; variant selects which one is invoked. */
public final class LoadingAndScreenLambda implements Function2 {

    public final int variant;
    public final Object arg;
    /**
     * A changed mask for variant 0 and the default branch; for variant 1 it is handed to the
     * helper unaltered, so its meaning there is set by that helper.
     */
    public final int intArg;

    public LoadingAndScreenLambda(Object arg, int intArg, int variant) {
        this.variant = variant;
        this.arg = arg;
        this.intArg = intArg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        int value = this.intArg;
        Object captured = this.arg;
        switch (this.variant) {
            case 0:
                ((Integer) changedArg).intValue();
                SolnoVioLoadingLayoutKt.SolnoVioLoadingLayout((PaddingValues) captured, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            case 1:
                // Unlike the other branches, this one forwards the second argument's int value
                // rather than discarding it.
                return PlayerOfflineModeViewKt.invokePlayerOfflineModeView(value, (Function0) captured, (Composer) composer, ((Integer) changedArg).intValue());
            default:
                ((Integer) changedArg).intValue();
                LitresSubscriptionManagementScreenKt.LitresSubscriptionManagementScreen((LitresSubscriptionManagementViewModel) captured, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
        }
    }
}
