/*
 * Lets Compose rerun a RenewLitresSubscriptionOfferItem call from the values captured when it was
 * first composed. invoke discards the incoming changed value and instead forwards the stored flags
 * with bit 0 set, along with the unchanged defaults mask.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;

/**
 * Restart lambda for RenewLitresSubscriptionOfferItem. It has no more-info callback, unlike the
 * belverex item.
 */
public final class RenewLitresSubscriptionOfferItemContent implements Function2 {
    public final RegularOfferItem.RenewLitresSubscriptionOfferItem item;
    public final boolean isSelected;
    public final Function1 onSelect;
    public final Modifier modifier;
    /**
     * Original changed flags. Each replay works on a copy with bit 0 set, so this field keeps its
     * value.
     */
    public final int changed;
    /**
     * Mask telling the callee which parameters were omitted. Forwarding it unchanged keeps
     * defaulted values consistent between runs.
     */
    public final int defaults;

    public RenewLitresSubscriptionOfferItemContent(RegularOfferItem.RenewLitresSubscriptionOfferItem item, boolean isSelected, Function1 onSelect, Modifier modifier, int changed, int defaults) {
        this.item = item;
        this.isSelected = isSelected;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer arrives as Object through Function2 and is cast here.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Stored flags 0 become 1, marking the replay as forced.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only the item, the selection, one callback and the modifier are forwarded, in that
        // order, followed by the composer and the flags.
        DravaZoItemLayoutsKt.RenewLitresSubscriptionOfferItem(this.item, this.isSelected, this.onSelect, this.modifier, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
