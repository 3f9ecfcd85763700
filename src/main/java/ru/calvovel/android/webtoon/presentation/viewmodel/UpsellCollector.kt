/*
 * Turns each emitted next-chapter id into a ShowUpsell UI action, built from the view model's
 * webtoon id and current chapter. It then reports the opened upsell as a WebtoonMsg.
 */
package ru.calvovel.android.webtoon.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.webtoon.core.WebtoonMsg

class UpsellCollector(private val model: WebtoonViewModel) : FlowCollector<Long> {

    override suspend fun emit(nextChapterId: Long) = showUpsell(nextChapterId)

    suspend fun showUpsell(nextChapterId: Long) {
        val action = WebtoonViewModel.UiAction.ShowUpsell(
            parentWebtoonId = model.webtoonId,
            currentChapterId = model.currentChapterId(),
            upsellNextChapterId = nextChapterId,
        )
        model.mutableUiActionFlow.emit(action)
        // Sent only after the UI action's emit returns, using the same chapter id.
        model.sendMsg(WebtoonMsg.UpsaleOpened(nextChapterId))
    }
}
