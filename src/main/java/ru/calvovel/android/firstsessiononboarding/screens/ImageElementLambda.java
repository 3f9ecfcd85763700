/*
 * Calls the ImageElement composable with the modifier, onboarding screen state and flag masks
 * captured at construction, whenever invoke is called with a Composer and an Integer.
 */
package ru.calvovel.android.firstsessiononboarding.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingScreenStateUi;

public final class ImageElementLambda implements Function2 {
    public final int $changed;
    public final int $defaultFlags;
    public final Modifier $modifier;
    public final OnboardingScreenStateUi $state;

    public ImageElementLambda(Modifier modifier, OnboardingScreenStateUi onboardingScreenStateUi, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$state = onboardingScreenStateUi;
        this.$changed = changed;
        this.$defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        Modifier modifier = this.$modifier;
        OnboardingScreenStateUi onboardingScreenStateUi = this.$state;
        // The Integer argument is read but ignored. The captured $changed is used instead, with
        // its lowest bit set and passed through updateChangedFlags, while $defaultFlags goes
        // through unchanged.
        WidgetsKt.ImageElement(modifier, onboardingScreenStateUi, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
