/*
 * Flow collector that reloads webtoon data only when a progress update's parentWebtoonId equals
 * the current book id; updates for other webtoons are ignored.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.webtoon.domain.model.WebtoonProgressUpdate

class WebtoonProgressCollector<T>(private val model: BookCardViewModel) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val webtoonProgressUpdate = value as WebtoonProgressUpdate
        if (webtoonProgressUpdate.parentWebtoonId == model.currentBookId()) {
            model.reloadWebtoonData()
        }
    }
}
