/*
 * Restarts WriteReviewScreen for the review bottom sheet with the screen, navigator and view model
 * captured at its first call. This lets Compose rerun it on its own when its scope is recomposed.
 */
package ru.calvovel.android.reviews.ui.compose.write;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.navigator.ComposeScreen;

public final class WriteReviewScreenLambda implements Function2 {
    public final ComposeScreen.WriteReviewBottomSheet screen;
    public final ComposeFeatureNavigator navigator;
    public final WriteReviewViewModel viewModel;
    public final int changed;
    /**
     * Passed to WriteReviewScreen unchanged, while changed is updated before each restart.
     */
    public final int defaults;

    public WriteReviewScreenLambda(ComposeScreen.WriteReviewBottomSheet screen, ComposeFeatureNavigator navigator, WriteReviewViewModel viewModel, int changed, int defaults) {
        this.screen = screen;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the lowest bit, the flag Compose reads as forcing the call, before
        // updateChangedFlags prepares the mask for the new run.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        WriteReviewScreenKt.WriteReviewScreen(screen, navigator, viewModel, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
