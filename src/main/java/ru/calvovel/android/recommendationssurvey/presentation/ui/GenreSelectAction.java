/*
 * When run, this zero-argument callback reads the id list from the captured
 * SurveyGenreOptionListItem and passes it to onIdsSelected, returning Unit.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyGenreOptionListItem;

public final class GenreSelectAction implements Function0 {
    public final Function1<List<Long>, Unit> onIdsSelected;
    public final SurveyGenreOptionListItem item;

    public GenreSelectAction(Function1<? super List<Long>, Unit> onIdsSelected, SurveyGenreOptionListItem item) {
        // The unchecked cast only narrows the wildcard type; the same function object is stored.
        this.onIdsSelected = (Function1<List<Long>, Unit>) (Function1) onIdsSelected;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // The ids are fetched from the item at call time, not at construction.
        List<Long> ids = this.item.getIds();
        this.onIdsSelected.invoke(ids);
        return Unit.INSTANCE;
    }
}
