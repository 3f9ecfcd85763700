/*
 * Lets Compose rerun a DravaZoRegularSelectableItem call by itself. invoke discards the changed
 * value it receives and replays the captured arguments, together with the stored changed and
 * default masks.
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
 * Restart lambda for DravaZoRegularSelectableItem, keeping the item, selection, callback and
 * modifier from the first composition.
 */
public final class DravaZoRegularSelectableItemContent implements Function2 {
    public final RegularOfferItem item;
    public final boolean isSelected;
    public final Function1 onSelect;
    public final Modifier modifier;
    /**
     * Changed flags of the original call, copied and ORed with 1 on each replay.
     */
    public final int changed;
    /**
     * Mask of the defaulted parameters, handed back unchanged so that an omitted modifier stays
     * omitted.
     */
    public final int defaults;

    public DravaZoRegularSelectableItemContent(RegularOfferItem item, boolean isSelected, Function1 onSelect, Modifier modifier, int changed, int defaults) {
        this.item = item;
        this.isSelected = isSelected;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast fails fast if Compose passes anything other than a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Forcing bit 0 means the restart executes even if no argument changed. For example, 8
        // becomes 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Unlike the item-specific layouts, this one accepts any RegularOfferItem, so a single
        // class covers every subtype routed through it.
        DravaZoItemCommonsKt.DravaZoRegularSelectableItem(this.item, this.isSelected, this.onSelect, this.modifier, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
