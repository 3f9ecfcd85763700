/*
 * Stores the modifier, survey state, callback set and both scroll states of one SurveyStepLayout
 * call, and replays that call in invoke with the Composer it receives. Unlike the step holders, it
 * keeps no $$default word, and the call it makes takes none.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.recommendationssurvey.presentation.models.RecommendationsSurveyScreenCallBacks;
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyState;

public final class SurveyScreenComposable implements Function2 {

    public final Modifier $modifier;

    public final SurveyState $surveyState;

    public final RecommendationsSurveyScreenCallBacks $callbacks;

    public final LazyListState $listState;

    public final LazyGridState $gridState;

    public final int $$changed;

    /**
     * The constructor argument order matches the replayed SurveyStepLayout call, minus the
     * Composer, which only invoke supplies.
     */
    public SurveyScreenComposable(Modifier modifier, SurveyState surveyState, RecommendationsSurveyScreenCallBacks callbacks, LazyListState listState, LazyGridState gridState, int changed) {
        this.$modifier = modifier;
        this.$surveyState = surveyState;
        this.$callbacks = callbacks;
        this.$listState = listState;
        this.$gridState = gridState;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of $$changed is set before updateChangedFlags, so a stored 2 becomes 3. The
        // Integer argument above has no say in this value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        RecommendationsSurveyScreenKt.SurveyStepLayout(this.$modifier, this.$surveyState, this.$callbacks, this.$listState, this.$gridState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
