/*
 * Lets Compose run BelverexManagementScreen again when its scope must recompose. The Composer
 * comes in as the first argument, while the screen argument, callbacks, view model and default
 * flags are replayed from the fields.
 */
package ru.calvovel.android.belverex.management.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.belverex.management.presentation.BelverexManagementViewModel;

/**
 * Restart lambda for BelverexManagementScreen, holding every argument so Compose can call the
 * screen again with the same inputs.
 */
public final class BelverexManagementScreenLambda implements Function2 {
    public final BelverexManagementCallbacks callbacks;
    public final int screenArgument;
    public final int changed;
    public final int defaults;
    public final BelverexManagementViewModel viewModel;

    public BelverexManagementScreenLambda(int screenArgument, BelverexManagementCallbacks callbacks, BelverexManagementViewModel viewModel, int changed, int defaults) {
        this.screenArgument = screenArgument;
        this.callbacks = callbacks;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but its value is not used; only the composer matters
        // here.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored changed flags and lets updateChangedFlags normalize
        // them before the screen is called again with the same inputs.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BelverexManagementScreenKt.BelverexManagementScreen(this.screenArgument, this.callbacks, this.viewModel, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
