/*
 * Holds the arguments of one PurchaseProcessingScreen call so Compose can re-run that composable
 * with a fresh Composer. Each invoke reuses the same scope, args, navigator and view model, and
 * recomputes the changed mask.
 */
package ru.calvovel.android.checkout.core.presentation.compose.processing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingViewModel;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.purchase.PurchaseProcessingArgs;

public final class ProcessingScreenLambda implements Function2 {
    public final Scope scope;
    public final PurchaseProcessingArgs args;
    public final ComposeFeatureNavigator navigator;
    public final PaymentProcessingViewModel viewModel;
    public final int changed;
    public final int defaults;

    /**
     * changed and defaults are the bit masks from the original call and are kept for every
     * re-invocation.
     */
    public ProcessingScreenLambda(Scope scope, PurchaseProcessingArgs purchaseProcessingArgs, ComposeFeatureNavigator composeFeatureNavigator, PaymentProcessingViewModel paymentProcessingViewModel, int changed, int defaults) {
        this.scope = scope;
        this.args = purchaseProcessingArgs;
        this.navigator = composeFeatureNavigator;
        this.viewModel = paymentProcessingViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting the lowest bit before updateChangedFlags is recomputed on every call, so the
        // stored changed field itself is never modified.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PurchaseProcessingScreenKt.PurchaseProcessingScreen(this.scope, this.args, this.navigator, this.viewModel, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
