/*
 * Holds every argument of one SurveyArtOptionsStep call, including the grid scroll state, and
 * replays that call on invoke with the Composer it receives. The Integer second argument is
 * unboxed and thrown away. Only the stored $$changed, with its lowest bit set, and $$default feed
 * the replayed call.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep;

public final class SurveyArtOptionsStepComposable implements Function2 {

    public final Modifier $modifier;

    public final SurveyStep $step;

    public final PersistentList $options;

    public final Function1 $onSelect;
    /**
     * The same LazyGridState reference is passed on every replay, so scroll state kept in it
     * carries over between runs.
     */
    public final LazyGridState $gridState;
    public final int $$changed;
    public final int $$default;

    public SurveyArtOptionsStepComposable(Modifier modifier, SurveyStep step, PersistentList options, Function1 onSelect, LazyGridState gridState, int changed, int defaults) {
        this.$modifier = modifier;
        this.$step = step;
        this.$options = options;
        this.$onSelect = onSelect;
        this.$gridState = gridState;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SurveyArtOptionsStepKt.SurveyArtOptionsStep(this.$modifier, this.$step, this.$options, this.$onSelect, this.$gridState, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
