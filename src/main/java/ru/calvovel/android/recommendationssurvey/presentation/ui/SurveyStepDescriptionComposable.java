/*
 * Wraps one SurveyStepDescription call, keeping its modifier, title, description and flag words so
 * invoke can repeat the call with a given Composer.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurveyStepDescriptionComposable implements Function2 {

    public final Modifier $modifier;

    public final String $title;

    public final String $description;

    public final int $$changed;
    public final int $$default;

    /**
     * The constructor takes the two flag ints first, ahead of the modifier and strings, while
     * invoke passes them last, after the Composer.
     */
    public SurveyStepDescriptionComposable(int changed, int defaults, Modifier modifier, String title, String description) {
        this.$modifier = modifier;
        this.$title = title;
        this.$description = description;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on: a stored 8 gives 9 here.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SurveyStepDescriptionKt.SurveyStepDescription(this.$modifier, this.$title, this.$description, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
