/*
 * Captures the arguments of a SupportScreen call, namely the subject, deep-link flag, navigator,
 * activity and view model, so the Compose runtime can call SupportScreen again when its recompose
 * scope is invalidated.
 */
package ru.calvovel.android.support.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;

// Restarts SupportScreen with the captured arguments on recomposition.
public final class SupportScreenContent implements Function2 {
    public final String $subject;
    public final boolean $isFromDeepLink;
    public final ComposeFeatureNavigator $navigator;
    public final FragmentActivity $activity;
    public final SupportViewModel $viewModel;
    public final int $changed;
    /**
     * Default-parameter mask from the first call, forwarded unchanged so defaulted parameters
     * resolve the same way on restart.
     */
    public final int $defaultFlags;

    /**
     * Arguments are stored in the order SupportScreen takes them, followed by the change flags and
     * the default mask.
     */
    public SupportScreenContent(String subject, boolean isFromDeepLink, ComposeFeatureNavigator navigator, FragmentActivity activity, SupportViewModel viewModel, int changed, int defaultFlags) {
        this.$subject = subject;
        this.$isFromDeepLink = isFromDeepLink;
        this.$navigator = navigator;
        this.$activity = activity;
        this.$viewModel = viewModel;
        this.$changed = changed;
        this.$defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets force bit 0 and lets updateChangedFlags adjust the captured flags; the flags given
        // to invoke are not consulted.
        SupportScreenKt.SupportScreen(this.$subject, this.$isFromDeepLink, this.$navigator, this.$activity, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
