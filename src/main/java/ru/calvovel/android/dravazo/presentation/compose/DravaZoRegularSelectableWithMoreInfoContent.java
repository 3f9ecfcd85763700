/*
 * Lets Compose rerun a DravaZoRegularSelectableItemWithMoreInfo call. invoke ignores the incoming
 * changed value, forces the stored flags and forwards the captured item, selection, both callbacks
 * and modifier in signature order.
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
 * Restart lambda that re-invokes DravaZoRegularSelectableItemWithMoreInfo with the arguments
 * captured at first composition.
 */
public final class DravaZoRegularSelectableWithMoreInfoContent implements Function2 {
    public final RegularOfferItem item;
    public final boolean isSelected;
    public final Function1 onSelect;
    /**
     * The second callback that sets this class apart from the plain selectable item. It sits
     * between onSelect and modifier in both the constructor and the call.
     */
    public final Function1 onMoreInfoClick;
    public final Modifier modifier;
    /**
     * Stored flags of the first call. Each replay sets bit 0 on a copy.
     */
    public final int changed;
    /**
     * The defaults mask is forwarded as is, so the callee resolves the same defaulted parameters.
     */
    public final int defaults;

    public DravaZoRegularSelectableWithMoreInfoContent(RegularOfferItem item, boolean isSelected, Function1 onSelect, Function1 onMoreInfoClick, Modifier modifier, int changed, int defaults) {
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
        // Bit 0 marks the replay as forced. Stored flags 2 become 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The item is typed as the base RegularOfferItem, so any subtype can be replayed here.
        DravaZoItemCommonsKt.DravaZoRegularSelectableItemWithMoreInfo(this.item, this.isSelected, this.onSelect, this.onMoreInfoClick, this.modifier, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
