/*
 * Replays a BuyLitresSubscriptionOfferItem call from the item, selection state, onSelect callback,
 * modifier and flags captured when it was first composed. invoke ignores the changed value that
 * Compose hands it and uses the stored flags instead. Unlike the belverex variant, there is no
 * more-info callback to carry.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;

public final class BuyLitresSubscriptionOfferItemContent implements Function2 {
    public final RegularOfferItem.BuyLitresSubscriptionOfferItem item;
    public final boolean isSelected;
    public final Function1 onSelect;
    public final Modifier modifier;
    /**
     * Flags from the first call. They are read on each invoke and never reassigned.
     */
    public final int changed;
    /**
     * Default-parameter mask, forwarded unchanged as the last argument.
     */
    public final int defaults;

    public BuyLitresSubscriptionOfferItemContent(RegularOfferItem.BuyLitresSubscriptionOfferItem item, boolean isSelected, Function1 onSelect, Modifier modifier, int changed, int defaults) {
        this.item = item;
        this.isSelected = isSelected;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Compose passes the composer as Object, so it must be cast back before the layout
        // function can be called.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on so that the restarted call does not skip. For example, stored flags 4
        // become 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The order of these arguments has to match the composable's signature, because no names
        // are checked at this call.
        DravaZoItemLayoutsKt.BuyLitresSubscriptionOfferItem(this.item, this.isSelected, this.onSelect, this.modifier, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
