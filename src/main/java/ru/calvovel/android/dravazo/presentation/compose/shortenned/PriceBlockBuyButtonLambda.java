/*
 * Stores two object arguments, two ints and a variant, and on invoke dispatches to one of three
 * composables with the received Composer. It calls ShortOneTimePriceBlock for variant 0,
 * stepperIcon for 1, and LitresProgress inside a BoxScope for any other value. The second
 * constructor fixes the variant at 1 and fills the slots that branch reads. Each branch uses the
 * two ints in its own way, so they must be set to match the chosen variant.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice;
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.FontSizeStepperKt;
import ru.calvovel.android.readerbutton.ui.BuyButtonKt;

public final class PriceBlockBuyButtonLambda implements Function2 {
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final int firstInt;
    public final int secondInt;

    /**
     * The third int selects the branch, and the first two go to firstInt and secondInt in order.
     */
    public PriceBlockBuyButtonLambda(int i, int i2, int i3, Object obj, Object obj2) {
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
                DravaZoItemPrice.OneTimePrice oneTimePrice = (DravaZoItemPrice.OneTimePrice) this.firstArg;
                Modifier modifier = (Modifier) this.secondArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here firstInt is the changed value that gets bit 0 set, and secondInt follows it
                // unchanged.
                ShortennedDravaZoItemPricesKt.ShortOneTimePriceBlock(oneTimePrice, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = (Function0) this.firstArg;
                Modifier modifier2 = (Modifier) this.secondArg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // This branch swaps the int roles: firstInt goes in raw before the Composer's
                // flags and secondInt gets ORed with 1, so a pair (3, 8) yields 3 and
                // updateChangedFlags(9).
                FontSizeStepperKt.stepperIcon(modifier2, function0, composer2, this.firstInt, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            // Every variant other than 0 and 1 reaches this branch.
            default:
                BoxScope boxScope = (BoxScope) this.firstArg;
                Function0 function02 = (Function0) this.secondArg;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                BuyButtonKt.LitresProgress(boxScope, function02, composer3, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
        }
    }

    /**
     * Puts the Function0 in firstArg and the Modifier in secondArg to match the casts of case 1,
     * which hands them to stepperIcon in the opposite order.
     */
    public PriceBlockBuyButtonLambda(int firstInt, int secondInt, Modifier modifier, Function0 function0) {
        this.variant = 1;
        this.firstInt = firstInt;
        this.firstArg = function0;
        this.secondArg = modifier;
        this.secondInt = secondInt;
    }
}
