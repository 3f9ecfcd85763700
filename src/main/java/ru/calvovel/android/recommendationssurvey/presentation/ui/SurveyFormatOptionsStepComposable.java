/*
 * Replays SurveyFormatOptionsStepKt.SurveyFormatOptionsStep with the modifier, step, options list
 * and selection callback captured when it was built. Invoke takes a Composer and an Integer,
 * discards the Integer, and passes the stored flags on after setting their lowest bit.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep;

public final class SurveyFormatOptionsStepComposable implements Function2 {

    public final Modifier $modifier;
    public final SurveyStep $step;
    /**
     * Stored by reference, so the replayed call sees exactly the list given at construction.
     */
    public final PersistentList $options;
    public final Function1 $onSelect;
    public final int $$changed;
    public final int $$default;

    public SurveyFormatOptionsStepComposable(Modifier modifier, SurveyStep step, PersistentList options, Function1 onSelect, int changed, int defaults) {
        this.$modifier = modifier;
        this.$step = step;
        this.$options = options;
        this.$onSelect = onSelect;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For stored flags of 4, the value given to updateChangedFlags is 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SurveyFormatOptionsStepKt.SurveyFormatOptionsStep(this.$modifier, this.$step, this.$options, this.$onSelect, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
