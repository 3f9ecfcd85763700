/*
 * Recompose callback for three composables that each take a Modifier, two further objects and a
 * pair of flag values: a one-time discount price block, an easy-reading plan item with its action,
 * and the onboarding layout. Each constructor hard-codes its own branch. The constructor chosen
 * therefore decides which composable invoke calls and which types sit in first and second. On
 * invoke, changed gains the lowest bit and is adjusted, while flags is passed through unchanged as
 * the last argument.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.compose.shortenned.DravaZoItemWithActionLayoutsKt;
import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowOfferListCallbacks;
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;
import ru.calvovel.android.firstsessiononboarding.screens.OnboardingScreenKt;
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingCallbacks;
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingScreenStateUi;

public final class OfferComposeLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2, with 2 handled by the default case.
     */
    public final int branch;
    public final Object first;
    public final Object second;
    public final int changed;
    public final Modifier modifier;
    /**
     * Passed through as the final argument without the forced bit, in every branch.
     */
    public final int flags;

    /**
     * Takes its ints first, then the modifier and two strings, which OneTimeDiscountPriceBlock
     * receives in that same order after the modifier.
     */
    public OfferComposeLambda(int changed, int flags, Modifier modifier, String first, String second) {
        this.branch = 0;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Item and callbacks are passed ahead of the modifier to
     * EasyReadingSubscriptionPlanItemWithAction, matching this parameter order.
     */
    public OfferComposeLambda(RegularOfferItem.BuyEasyReadingShortennedOfferItem first, ShortennedFlowOfferListCallbacks second, Modifier modifier, int changed, int flags) {
        this.branch = 1;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Here the modifier leads, mirroring OnboardingLayout, which takes it before the screen state
     * and callbacks.
     */
    public OfferComposeLambda(Modifier modifier, OnboardingScreenStateUi first, OnboardingCallbacks second, int changed, int flags) {
        this.branch = 2;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.branch) {
            case 0: {
                String first = (String) this.first;
                String second = (String) this.second;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                // As in the other price blocks, changed carries the forced bit and flags is passed
                // unmodified after it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DravaZoItemPricesKt.OneTimeDiscountPriceBlock(modifier, first, second, composer, updateChangedFlags, this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                RegularOfferItem.BuyEasyReadingShortennedOfferItem first = (RegularOfferItem.BuyEasyReadingShortennedOfferItem) this.first;
                ShortennedFlowOfferListCallbacks second = (ShortennedFlowOfferListCallbacks) this.second;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Same flag handling as the price block: for changed = 6, 6 | 1 gives 7, which
                // updateChangedFlags then adjusts, and flags follows untouched.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DravaZoItemWithActionLayoutsKt.EasyReadingSubscriptionPlanItemWithAction(first, second, modifier, composer, updateChangedFlags, flags);
                return Unit.INSTANCE;
            }
            default: {
                OnboardingScreenStateUi first = (OnboardingScreenStateUi) this.first;
                OnboardingCallbacks second = (OnboardingCallbacks) this.second;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                float imageSize = OnboardingScreenKt.ImageSize;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OnboardingScreenKt.OnboardingLayout(modifier, first, second, composer, updateChangedFlags, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
