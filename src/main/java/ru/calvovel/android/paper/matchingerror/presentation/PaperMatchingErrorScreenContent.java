/*
 * Restart callback for the matching-error screen composable. It holds the two ids and the
 * navigator from the original call, and passes them back with forced changed flags when Compose
 * re-runs that scope.
 */
package ru.calvovel.android.paper.matchingerror.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;

public final class PaperMatchingErrorScreenContent implements Function2 {
    public final long firstId;
    public final long secondId;
    public final ComposeFeatureNavigator navigator;
    public final int changedFlags;

    /**
     * The same two ids are what MatchingErrorParametersFactory turns into injection parameters, in
     * the same first, second order.
     */
    public PaperMatchingErrorScreenContent(long firstId, long secondId, ComposeFeatureNavigator navigator, int changedFlags) {
        this.firstId = firstId;
        this.secondId = secondId;
        this.navigator = navigator;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 forces the re-run. The ids and the navigator are then passed in the order
        // the screen function declares them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        long j = this.firstId;
        long j2 = this.secondId;
        ComposeFeatureNavigator composeFeatureNavigator = this.navigator;
        PaperMatchingErrorScreenKt.PaperMatchingErrorScreen(j, j2, composeFeatureNavigator, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
