/*
 * Captures the modifier, SurveyStep and flag words of one SurveyFinishedStep call, so the call can
 * be repeated with the Composer that invoke receives.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep;

public final class SurveyFinishedStepComposable implements Function2 {

    public final Modifier $modifier;

    public final SurveyStep $step;

    public final int $$changed;
    public final int $$default;

    public SurveyFinishedStepComposable(Modifier modifier, SurveyStep step, int changed, int defaults) {
        this.$modifier = modifier;
        this.$step = step;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only bit 0 is added here: with $$changed of 0, updateChangedFlags gets 1. $$default
        // passes through untouched, so parameters marked as defaulted stay defaulted.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SurveyFinishedStepKt.SurveyFinishedStep(this.$modifier, this.$step, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
