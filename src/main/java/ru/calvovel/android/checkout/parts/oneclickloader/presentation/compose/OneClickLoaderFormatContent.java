/*
 * Restart callback for OrderFormatChip: it keeps the format and changed mask, and on invoke
 * re-calls the chip with the supplied Composer. The Integer argument is ignored.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.purchase.OneClickLoaderFormat;

public final class OneClickLoaderFormatContent implements Function2 {
    public final OneClickLoaderFormat $format;
    public final int $$changed;

    public OneClickLoaderFormatContent(OneClickLoaderFormat oneClickLoaderFormat, int i) {
        this.$format = oneClickLoaderFormat;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        OneClickLoaderFormat oneClickLoaderFormat = this.$format;
        float f = OneClickLoaderOrderCardKt.IconSize;
        // The forwarded mask has bit 0 set, so the chip re-executes rather than skipping on the
        // restart.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        OneClickLoaderOrderCardKt.OrderFormatChip(oneClickLoaderFormat, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
