package ru.calvovel.android.webtoon.analytics

import ru.calvovel.android.core.models.analytic.AnalyticArtType

interface WebtoonAnalytics {

    /**
     * Called when the reader switches to another chapter.
     */
    fun onNextChapterChanged(bookId: Long, artType: AnalyticArtType)

    fun onUpsalePageViewShown(bookId: Long, artType: AnalyticArtType)

    /**
     * Отправка времени которое было потрачено на чтение книги в ридере
     */
    fun sendTimeSpentInReader(bookId: Long, seconds: Int, artType: AnalyticArtType)

}
