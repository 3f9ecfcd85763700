/*
 * Replays either FreePriceBlock or nextFreezeDateItem with a single captured string, chosen by an
 * integer variant. Both branches force bit 0 of the stored flags and ignore the changed value that
 * Compose passes in.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionContentKt;

public final class FreePriceOrUnfreezeContent implements Function2 {
    public final int variant;
    public final String text;
    public final int changed;

    /**
     * Arguments are taken as text, changed, variant, which differs from the order in which the
     * fields are declared. Callers must follow this signature.
     */
    public FreePriceOrUnfreezeContent(String text, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // variant is copied into a local before the switch; it is read only once.
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // variant picks which composable is recomposed with the captured text
        switch (variant) {
            // Variant 0 sends the text to the free-price block.
            case 0:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    DravaZoItemPricesKt.FreePriceBlock(this.text, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Any nonzero variant sends the same text to the unfreeze screen's date item.
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    UnfreezeSubscriptionContentKt.nextFreezeDateItem(this.text, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
