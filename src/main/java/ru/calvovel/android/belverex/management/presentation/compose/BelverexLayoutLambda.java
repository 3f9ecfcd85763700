/*
 * Compose restart lambda that calls one of two composables again with the arguments it captured.
 * Kind 0 calls BelverexManagementLayout with the UI state and callbacks. Any other kind calls
 * FakeDoorDailyBlock with a fake-door daily price and a modifier. Both pass the saved changed
 * flags with bit 0 set, through updateChangedFlags.
 */
package ru.calvovel.android.belverex.management.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.belverex.management.presentation.BelverexManagementUiState;
import ru.calvovel.android.dravazo.presentation.compose.DravaZoItemPricesKt;
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice;

public final class BelverexLayoutLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Changed comes first and kind third. For example, new BelverexLayoutLambda(5, state, 0,
     * callbacks) gives kind 0, first state, second callbacks and changed 5.
     */
    public BelverexLayoutLambda(int i, Object obj, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            // Restarts BelverexManagementLayout. Here first is the UI state and second is the
            // callbacks.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                BelverexManagementLayoutKt.BelverexManagementLayout((BelverexManagementUiState) this.first, (BelverexManagementCallbacks) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                unit = Unit.INSTANCE;
                return unit;
            default:
                DravaZoItemPrice.RenewablePrice.FakeDoorDailyPrice price = (DravaZoItemPrice.RenewablePrice.FakeDoorDailyPrice) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                DravaZoItemPricesKt.FakeDoorDailyBlock(price, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
