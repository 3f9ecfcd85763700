/*
 * Packs the arguments of one of two composables into a single two-argument function. The variant
 * chooses between the finish-reading button and the renewable subscription price block, and target
 * carries whatever that composable takes as its first argument. Both paths share the modifier, the
 * changed flags and the defaults mask.
 */
package app.reader.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedDravaZoItemPricesKt;
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice;
import ru.calvovel.android.reader.readernew.ui.components.controls.FinishReadingButtonKt;

public final class ComposeBlockLambda implements Function2 {
    // Selects which composable body this lambda runs.
    public final int variant;
    // Click callback or price item, depending on the variant.
    public final Object target;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Arguments arrive as changed, defaults, variant, modifier, target, an order unlike the field
     * order, so callers must match this signature.
     */
    public ComposeBlockLambda(int changed, int defaults, int variant, Modifier modifier, Object target) {
        this.variant = variant;
        this.target = target;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            // Variant 0 needs a Function0 target; any other variant, negatives included, takes the
            // price path and needs a RenewablePrice, or the cast throws.
            case 0:
                Function0 onClick = (Function0) this.target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The defaults mask goes through as given, while the changed flags get bit 0 set
                // (2 becomes 3) before updateChangedFlags.
                FinishReadingButtonKt.FinishReadingButton(onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                DravaZoItemPrice.RenewablePrice renewablePrice = (DravaZoItemPrice.RenewablePrice) this.target;
                Composer priceComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ShortennedDravaZoItemPricesKt.ShortLitresSubscriptionPriceBlock(renewablePrice, this.modifier, priceComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
