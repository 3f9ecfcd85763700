/*
 * Adapts a composable call to the (Composer, Integer) Function2 shape. On invoke it re-calls
 * BothPriceModelsWithPromocodeBlock with the modifier, flag, price and state captured at
 * construction. It passes adjusted change flags, not the raw stored ones.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice;

public final class BothPriceLambda implements Function2 {
    public final boolean flag;
    public final DravaZoItemPrice.RenewablePrice.BothPrice bothPrice;
    public final MutableState state;
    public final Modifier modifier;

    public BothPriceLambda(Modifier modifier, boolean flag, DravaZoItemPrice.RenewablePrice.BothPrice bothPrice, MutableState mutableState, int changedFlags) {
        this.modifier = modifier;
        this.flag = flag;
        this.bothPrice = bothPrice;
        this.state = mutableState;
        this.changedFlags = changedFlags;
    }

    public final int changedFlags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer or the cast throws ClassCastException. p1 must be a non-null
        // Integer, because the getClass call that follows throws NullPointerException on null.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Bit 0 is always set before updateChangedFlags runs. For example, stored flags of 6
        // become 7, and 7 stays 7.
        int flags = this.changedFlags | 1;
        ShortennedDravaZoBothPricesKt.BothPriceModelsWithPromocodeBlock(this.modifier, this.flag, this.bothPrice, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
