/*
 * Receives an int count and reports it through the view model's analytics as time spent in the
 * reader for the stored book, tagged as a webtoon chapter.
 */
package ru.calvovel.android.webtoon.presentation.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.models.analytic.AnalyticArtType;
import ru.calvovel.android.webtoon.analytics.WebtoonAnalytics;

public final class WebtoonTimeSpentCallback implements Function1 {
    public final WebtoonViewModel viewModel;
    public final long bookId;

    public WebtoonTimeSpentCallback(WebtoonViewModel viewModel, long bookId) {
        this.viewModel = viewModel;
        this.bookId = bookId;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-Integer argument fails here, before anything is sent.
        int intValue = (Integer) obj;
        WebtoonAnalytics analytics = this.viewModel.analytics;
        analytics.sendTimeSpentInReader(this.bookId, intValue, AnalyticArtType.WEBTOON_CHAPTER);
        return Unit.INSTANCE;
    }
}
