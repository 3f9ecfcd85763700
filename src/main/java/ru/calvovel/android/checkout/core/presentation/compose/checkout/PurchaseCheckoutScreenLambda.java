/*
 * Holds the view model, custom-tabs opener, feature navigator, back callback and changed mask that
 * SubscribeToUiActions needs. It calls that composable again with them when the Compose runtime
 * invokes it with a Composer and an int; the int is unboxed but not used.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutViewModel;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.commons.di.CustomTabsOpen;

public final class PurchaseCheckoutScreenLambda implements Function2 {
    public final PurchaseCheckoutViewModel viewModel;

    public final CustomTabsOpen customTabsOpen;

    public final ComposeFeatureNavigator navigator;

    public final Function0 onBack;
    public final int changed;

    /**
     * Arguments are stored in the same order SubscribeToUiActions takes them, with the mask last.
     */
    public PurchaseCheckoutScreenLambda(PurchaseCheckoutViewModel purchaseCheckoutViewModel, CustomTabsOpen customTabsOpen, ComposeFeatureNavigator composeFeatureNavigator, Function0 function0, int i) {
        this.viewModel = purchaseCheckoutViewModel;
        this.customTabsOpen = customTabsOpen;
        this.navigator = composeFeatureNavigator;
        this.onBack = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before updateChangedFlags, e.g. a captured 8 becomes 9.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        PurchaseCheckoutScreenKt.SubscribeToUiActions(viewModel, customTabsOpen, navigator, onBack, $composer, $changed);
        return Unit.INSTANCE;
    }
}
