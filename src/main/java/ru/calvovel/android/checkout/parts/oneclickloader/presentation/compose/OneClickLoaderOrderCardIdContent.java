/*
 * Restart callback for OrderBonusChip that stores an int id and the changed mask and re-calls the
 * chip with them and the supplied Composer; the Integer argument is ignored.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OneClickLoaderOrderCardIdContent implements Function2 {
    public final int $id;
    public final int $$changed;

    public OneClickLoaderOrderCardIdContent(int i, int i2) {
        this.$id = i;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.$id;
        float f = OneClickLoaderOrderCardKt.IconSize;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The mask is forwarded with bit 0 set, so the chip runs its body instead of skipping.
        OneClickLoaderOrderCardKt.OrderBonusChip(i, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
