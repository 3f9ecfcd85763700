/*
 * Holds two captured values and a case index. When the Compose runtime invokes it, it casts those
 * values to the argument types of one of two composables and calls that composable with the
 * Composer and updated change flags. Index 0 draws the customer info screen, and any other index
 * draws the support modal content.
 */
package ru.calvovel.android.checkout.customerinfo.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.purchase.CustomerInfoArgs;
import ru.calvovel.android.paper.orderdetails.presentation.WelvoViaDetailsCallbacks;
import ru.calvovel.android.paper.orderdetails.presentation.ui.SupportModalKt;

public final class ScreenOrSupportContent implements Function2 {
    public final int $$default;
    public final Object first;
    public final Object second;
    public final int $changed;

    /**
     * The constructor's argument order differs from the field order. Index selects the branch in
     * invoke and decides how first and second are cast.
     */
    public ScreenOrSupportContent(int changed, Object first, int index, Object second) {
        this.$$default = index;
        this.first = first;
        this.second = second;
        this.$changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        WelvoViaDetailsCallbacks callbacks;
        int changedFlags;
        switch($$default) {
        case 0:
            CustomerInfoArgs args = (CustomerInfoArgs)this.first;
            ComposeFeatureNavigator navigator = (ComposeFeatureNavigator)this.second;
            composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            CustomerInfoScreenKt.CustomerInfoScreen(args, navigator, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return Unit.INSTANCE;
        // Every index other than 0 lands here, so first must be a ColumnScope and second the
        // callbacks, or the casts throw ClassCastException.
        default:
            ColumnScope scope = (ColumnScope)this.first;
            callbacks = (WelvoViaDetailsCallbacks)this.second;
            composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            changedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
            SupportModalKt.SupportModalContent(scope, callbacks, composer, changedFlags);
            return Unit.INSTANCE;
        }
    }
}
