/*
 * Holds two object arguments, two ints and a variant selector, and on invoke calls one of two
 * composables with them and the given Composer. Variant 0 draws TextDiscountBadge from a Modifier
 * and a String, and every other variant runs FreePeriodScreen from a navigator and a
 * FreePeriodViewModel. In both branches firstInt holds the changed flags that get bit 0 set, and
 * secondInt is passed through unchanged as the last argument.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.subscription.freeperiod.presentation.FreePeriodViewModel;
import ru.calvovel.android.subscription.freeperiod.presentation.ui.FreePeriodScreenKt;

public final class PriceBadgeScreenLambda implements Function2 {
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final int firstInt;
    public final int secondInt;

    /**
     * Argument order differs from field order: the third int picks the branch, and the first two
     * become firstInt and secondInt.
     */
    public PriceBadgeScreenLambda(int i, int i2, int i3, Object obj, Object obj2) {
        this.variant = i3;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Modifier modifier = (Modifier) this.firstArg;
                String str = (String) this.secondArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ShortennedDravaZoItemPricesKt.TextDiscountBadge(modifier, str, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            // Any variant other than 0 lands here, so the stored arguments must be a navigator and
            // a view model or the casts throw ClassCastException.
            default:
                ComposeFeatureNavigator navigator = (ComposeFeatureNavigator) this.firstArg;
                FreePeriodViewModel viewModel = (FreePeriodViewModel) this.secondArg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                FreePeriodScreenKt.FreePeriodScreen(navigator, viewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
        }
    }
}
