/*
 * No-argument callbacks for three actions picked by variant: starting the recommendations survey
 * with the home tab's source, running two callbacks in a row, or passing a survey option's id to a
 * handler. first and second must have the types the chosen branch casts them to.
 */
package app.common.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayerKt;
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyArtOptionListItem;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.holders.recommendationsbanner.RecommendationsSurveyBlockViewModel;

public final class SurveyActionCallback implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;

    public SurveyActionCallback(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // The tab's source is read when the callback runs, not when it is built.
            case 0:
                ((RecommendationsSurveyBlockViewModel) this.first).startSurvey(((HomeTab) this.second).getSourceInternal());
                return Unit.INSTANCE;
            case 1: {
                Function0 dismiss = (Function0) this.first;
                Function0 undo = (Function0) this.second;
                // (SelectionLayerKt.layerDimension: the built SelectionLayer.kt holds no such static)
                dismiss.invoke();
                // undo runs only after dismiss returns, so if dismiss throws, undo is not called.
                undo.invoke();
                return Unit.INSTANCE;
            }
            // The handler receives only the option's id, not the whole item.
            default:
                ((Function1) this.first).invoke(((SurveyArtOptionListItem) this.second).getId());
                return Unit.INSTANCE;
        }
    }
}
