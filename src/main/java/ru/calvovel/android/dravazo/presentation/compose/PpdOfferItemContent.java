/*
 * Replays a PpdOfferItem call using the captured item, selection, onSelect and modifier. invoke
 * ignores the changed value Compose supplies, forces bit 0 on the stored flags and passes the
 * defaults mask back unchanged.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;

public final class PpdOfferItemContent implements Function2 {
    public final RegularOfferItem.PpdOfferItem item;
    public final boolean isSelected;
    public final Function1 onSelect;
    public final Modifier modifier;
    /**
     * Flags captured from the first composition. Only a forced copy is passed on.
     */
    public final int changed;
    /**
     * Defaults mask, passed through so the same parameters stay defaulted.
     */
    public final int defaults;

    public PpdOfferItemContent(RegularOfferItem.PpdOfferItem item, boolean isSelected, Function1 onSelect, Modifier modifier, int changed, int defaults) {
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
        // ORing with 1 forces the rerun. Stored flags 4 become 5 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Argument order must match the layout's signature, since positions alone decide where
        // each value goes.
        DravaZoItemLayoutsKt.PpdOfferItem(this.item, this.isSelected, this.onSelect, this.modifier, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
