/*
 * One-shot signals from the upsell view model to its host: show a failure alert, open a given
 * webtoon chapter, or close.
 */
package ru.calvovel.android.webtoonupsell.presentation

import ru.calvovel.android.core.mvvm.SingleLiveEvent

sealed interface WebtoonUpsellEvent : SingleLiveEvent {

    data object ShowFailureAlert : WebtoonUpsellEvent

    data class NotifyAboutNeedOpenWebtoonChapter(
        val chapterId: Long,
        val parentWebtoonId: Long
    ) : WebtoonUpsellEvent

    data object Close : WebtoonUpsellEvent
}
