/*
 * Packages the arguments of one SplashYearReviewScreen call so the screen can be composed again
 * later. The constructor captures the navigator, view model and two flag words, and invoke repeats
 * the call with whatever Composer it is given. The int passed to invoke is only unboxed; the
 * stored flags drive the call instead.
 */
package ru.calvovel.android.year.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.year.review.presentation.YearReviewViewModel;

public final class SplashYearReviewScreenContent implements Function2 {
    public final ComposeFeatureNavigator navigator;
    public final YearReviewViewModel viewModel;
    public final int changed;
    public final int defaults;

    public SplashYearReviewScreenContent(ComposeFeatureNavigator navigator, YearReviewViewModel viewModel, int changed, int defaults) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A second argument that is not an Integer fails with ClassCastException on the next line,
        // before the screen is called.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets bit 0 of the captured flags before RecomposeScopeImplKt.updateChangedFlags adjusts
        // them; for example, a stored 4 becomes 5 here.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SplashYearReviewScreenKt.SplashYearReviewScreen(navigator, viewModel, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
