/*
 * Replays a TakeBySubscriptionTokenOfferItem call from its captured item, selection, callback and
 * modifier. Compose passes in a changed value that invoke ignores; the stored flags, with bit 0
 * forced on, are used instead, and the defaults mask is forwarded unchanged.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem;

/**
 * Restart lambda for TakeBySubscriptionTokenOfferItem. Its item type comes from DravaZoItem, not
 * RegularOfferItem.
 */
public final class TakeBySubscriptionTokenOfferItemContent implements Function2 {
    /**
     * Typed as the DravaZoItem subtype, so a RegularOfferItem cannot be stored here.
     */
    public final DravaZoItem.TakeBySubscriptionTokenOfferItem item;
    public final boolean isSelected;
    public final Function1 onSelect;
    public final Modifier modifier;
    /**
     * Changed flags of the original call. Each replay forces bit 0 on a copy.
     */
    public final int changed;
    /**
     * Defaults mask from the first call, passed back so the callee applies the same defaults.
     */
    public final int defaults;

    public TakeBySubscriptionTokenOfferItemContent(DravaZoItem.TakeBySubscriptionTokenOfferItem item, boolean isSelected, Function1 onSelect, Modifier modifier, int changed, int defaults) {
        this.item = item;
        this.isSelected = isSelected;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Stored flags 8 become 9 before updateChangedFlags, so the restart is forced.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Positional arguments must follow the layout's parameter order: item, selection,
        // callback, modifier, composer, flags, defaults.
        DravaZoItemLayoutsKt.TakeBySubscriptionTokenOfferItem(this.item, this.isSelected, this.onSelect, this.modifier, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
