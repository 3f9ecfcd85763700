/*
 * Captures an id, a BuyButtonViewModel and two masks so that Compose can call BuyButtonLayout
 * again on restart with the same view model instance.
 */
package ru.calvovel.android.readerbutton.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BuyButtonLayoutLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final long id;
    public final BuyButtonViewModel viewModel;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second invoke argument is unboxed but unused. The changed mask gets bit 0 set and
        // goes through updateChangedFlags, while defaults is passed on unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BuyButtonKt.BuyButtonLayout(this.id, this.viewModel, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }

    public BuyButtonLayoutLambda(long id, BuyButtonViewModel viewModel, int changed, int defaults) {
        this.id = id;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }
}
