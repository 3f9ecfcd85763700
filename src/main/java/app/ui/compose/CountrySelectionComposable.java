/*
 * Stores the arguments of one CountrySelectionLayout call and replays them whenever Compose
 * invokes it with a Composer, which is how the layout is re-run on its own. The Integer passed as
 * the second argument is unboxed but not used; the flags come from changedFlags, captured at
 * construction.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.authorization.presentation.country.ui.CountrySelectionCallbacks;
import ru.calvovel.android.authorization.presentation.country.ui.CountrySelectionLayoutKt;
import ru.calvovel.android.network.foundation.utils.NetworkFailure;

public final class CountrySelectionComposable implements Function2 {
    private final List countries;
    private final CountrySelectionCallbacks callbacks;
    private final NetworkFailure failure;
    private final boolean isEnabled;
    private final String query;
    private final int changedFlags;

    public CountrySelectionComposable(
            boolean isEnabled,
            String query,
            List countries,
            NetworkFailure failure,
            CountrySelectionCallbacks callbacks,
            int changedFlags
    ) {
        this.isEnabled = isEnabled;
        this.query = query;
        this.countries = countries;
        this.failure = failure;
        this.callbacks = callbacks;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        ((Integer) p1).intValue();
        // OR-ing 1 sets the lowest bit, which Compose reads as forcing the restarted call. For
        // example, changedFlags 4 becomes 5 before updateChangedFlags processes it.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        CountrySelectionLayoutKt.CountrySelectionLayout(isEnabled, query, countries, failure, callbacks, (Composer) p0, updatedChangedFlags);
        return unit;
    }
}
