/*
 * Replays a MegafonOneClickOfferItem call from its captured item, selection, select and more-info
 * callbacks, and modifier. invoke discards the incoming changed value and passes the stored flags,
 * with bit 0 forced on, together with the unchanged defaults mask.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;

public final class MegafonOneClickOfferItemContent implements Function2 {
    public final RegularOfferItem.MegafonOneClickOfferItem item;
    public final boolean isSelected;
    public final Function1 onSelect;
    /**
     * Carried through to the layout in the position after onSelect.
     */
    public final Function1 onMoreInfoClick;
    public final Modifier modifier;
    /**
     * The first call's flags, reused on each restart.
     */
    public final int changed;
    /**
     * Defaults mask from the first call, so defaulted parameters are resolved the same way on each
     * replay.
     */
    public final int defaults;

    public MegafonOneClickOfferItemContent(RegularOfferItem.MegafonOneClickOfferItem item, boolean isSelected, Function1 onSelect, Function1 onMoreInfoClick, Modifier modifier, int changed, int defaults) {
        this.item = item;
        this.isSelected = isSelected;
        this.onSelect = onSelect;
        this.onMoreInfoClick = onMoreInfoClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Stored flags 6 become 7, so the restarted call does not skip.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The item's static type limits this replay to the Megafon subtype of RegularOfferItem.
        DravaZoItemLayoutsKt.MegafonOneClickOfferItem(this.item, this.isSelected, this.onSelect, this.onMoreInfoClick, this.modifier, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
