/*
 * Captures a Koin scope, the country selection view model and the two Compose masks, and redraws
 * CountrySelectionScreen with them each time Compose calls it with a Composer.
 */
package ru.calvovel.android.authorization.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.authorization.presentation.country.CountrySelectionViewModel;

public final class CountrySelectionScreenContent implements Function2 {
    public final Scope scope;
    public final CountrySelectionViewModel viewModel;
    /**
     * The change mask from the first call. Its low bit is set and it is passed through
     * updateChangedFlags before each replay.
     */
    public final int changed;
    /**
     * Passed on untouched, so parameters that took their default values on the first call still
     * take them on replay.
     */
    public final int defaults;

    public CountrySelectionScreenContent(Scope scope, CountrySelectionViewModel countrySelectionViewModel, int i, int i2) {
        this.scope = scope;
        this.viewModel = countrySelectionViewModel;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is ignored, and a null there would throw when unboxed.
        CountrySelectionScreenKt.CountrySelectionScreen(this.scope, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
