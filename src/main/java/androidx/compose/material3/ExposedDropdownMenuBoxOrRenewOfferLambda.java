package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.dravazo.presentation.compose.DravaZoItemLayoutsKt;
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;

/**
 * Restart lambda that serves two composables; field a chooses which one is called.
 */
public final class ExposedDropdownMenuBoxOrRenewOfferLambda implements Function2 {
    public final boolean b;
    public final Function1 c;
    public final Modifier d;
    /**
     * This holds the content slot when a is 0 and the offer item when a is 1, and the switch casts
     * it to match.
     */
    public final Object g;
    public final int e;
    public final int f;
    public final int a;

    public ExposedDropdownMenuBoxOrRenewOfferLambda(boolean expanded, Function1 onExpandedChange, Modifier modifier, Function3 content, int changed, int defaultMask) {
        // Variant 0 calls ExposedDropdownMenuBox.
        this.a = 0;
        this.b = expanded;
        this.c = onExpandedChange;
        this.d = modifier;
        this.g = content;
        this.e = changed;
        this.f = defaultMask;
    }

    public ExposedDropdownMenuBoxOrRenewOfferLambda(RegularOfferItem.RenewBelverexOfferItem item, boolean expanded, Function1 onExpandedChange, Modifier modifier, int changed, int defaultMask) {
        // Variant 1 calls RenewBelverexOfferItem.
        this.a = 1;
        this.g = item;
        this.b = expanded;
        this.c = onExpandedChange;
        this.d = modifier;
        this.e = changed;
        this.f = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Any value other than 0 takes the default branch, so a new variant needs its own case.
        switch (this.a) {
            case 0:
                // The read only makes sure ExposedDropdownMenuKt is initialized before the call.
                float ignored = ExposedDropdownMenuKt.a;
                ExposedDropdownMenuKt.ExposedDropdownMenuBox(this.b, this.c, this.d, (Function3) this.g, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.e | 1), this.f);
                return Unit.INSTANCE;
            default:
                DravaZoItemLayoutsKt.RenewBelverexOfferItem((RegularOfferItem.RenewBelverexOfferItem) this.g, this.b, this.c, this.d, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.e | 1), this.f);
                return Unit.INSTANCE;
        }
    }
}
