/*
 * Replays one of two composables from two captured values, chosen by flag. Flag 0 calls
 * DrugContentWarningBlock with a Modifier and an onClick callback, and any other value calls
 * OnboardingScreen with a FirstSessionOnboardingViewModel and a ComposeFeatureNavigator. Both
 * branches forward the captured flags value unchanged and only adjust changedFlags. The field
 * names fit the first branch; in the second, modifier holds the view model and description holds
 * the navigator.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.firstsessiononboarding.screens.OnboardingScreenKt;
import ru.calvovel.android.firstsessiononboarding.viewmodel.FirstSessionOnboardingViewModel;

public final class DrugWarningOnboardingLambda implements Function2 {
    // Selects which composable is invoked with the captured values.
    public final int flag;
    public final Object modifier;
    public final Object description;
    public final int changedFlags;
    /**
     * Passed as the final argument of whichever composable runs, and never modified here.
     */
    public final int flags;

    /**
     * A wrong pairing of flag with value types is accepted here and fails with ClassCastException
     * only when invoke runs.
     */
    public DrugWarningOnboardingLambda(int changedFlags, int flags, int flag, Object modifier, Object description) {
        this.flag = flag;
        this.modifier = modifier;
        this.description = description;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int flag = this.flag;
        int flags = this.flags;
        int changedFlags = this.changedFlags;
        Object second = this.description;
        Object first = this.modifier;
        switch (flag) {
            case 0:
                Modifier modifier = (Modifier)first;
                Function0 onClick = (Function0)second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 0 makes this a forced recomposition of the warning block.
                DrugContentWarningBlockKt.DrugContentWarningBlock(modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            default:
                FirstSessionOnboardingViewModel viewModel = (FirstSessionOnboardingViewModel)first;
                ComposeFeatureNavigator composeNavigator = (ComposeFeatureNavigator)second;
                Composer onboardingComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float imageSize = OnboardingScreenKt.ImageSize;

                OnboardingScreenKt.OnboardingScreen(viewModel, composeNavigator, onboardingComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
        }
    }
}
