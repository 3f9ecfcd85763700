/*
 * Reissues SelveNixScreen with the stored navigator, the stored view model and the composer given
 * to invoke. The Integer argument is unboxed and dropped.
 */
package app.compose.selvenix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.selvenix.redesign.ui.SelveNixScreenKt;
import ru.calvovel.android.selvenix.redesign.ui.RedesignSelveNixViewModel;

/**
 * Restart lambda for SelveNixScreen holding the navigator, view model and the original changed and
 * defaults masks.
 */
public final class SelveNixScreenLambda implements Function2 {
    public final ComposeFeatureNavigator navigator;
    public final RedesignSelveNixViewModel viewModel;
    public final int changed;
    /**
     * Forwarded unchanged, unlike changed, which gets bit 0 set and goes through
     * updateChangedFlags, so a changed of 0 reaches it as 1.
     */
    public final int defaults;

    public SelveNixScreenLambda(
            ComposeFeatureNavigator navigator,
            RedesignSelveNixViewModel viewModel,
            int changed,
            int defaults
    ) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A p1 that is not a Composer throws ClassCastException here, before anything is drawn.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The same view model reference captured at construction is passed on every replay.
        SelveNixScreenKt.SelveNixScreen(this.navigator, this.viewModel, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
