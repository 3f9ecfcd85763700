/*
 * Reports how long a reader spent on one webtoon chapter. The caller passes an Integer, and it is
 * sent to the view model's analytics together with the captured chapter id as a webtoon-chapter
 * event. For example, invoke(42) on a reporter for chapter 7 calls sendTimeSpentInReader(7, 42,
 * WEBTOON_CHAPTER).
 */
package ru.calvovel.android.webtoon.presentation.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.models.analytic.AnalyticArtType;
import ru.calvovel.android.webtoon.analytics.WebtoonAnalytics;

public final class WebtoonChapterTimeReporter implements Function1<Integer, Unit> {
    public final WebtoonViewModel viewModel;
    public final long chapterId;

    public WebtoonChapterTimeReporter(WebtoonViewModel webtoonViewModel, long chapterId) {
        this.viewModel = webtoonViewModel;
        this.chapterId = chapterId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Integer num) {
        WebtoonAnalytics analytics = this.viewModel.webtoonAnalytics;
        // The analytics object is read from the view model on each call, not stored at
        // construction. Unboxing throws NullPointerException if the argument is null.
        analytics.sendTimeSpentInReader(this.chapterId, num.intValue(), AnalyticArtType.WEBTOON_CHAPTER);
        return Unit.INSTANCE;
    }
}
