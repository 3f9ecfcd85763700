/*
 * Adds analytics to a WebtoonStateHandler by wrapping it in a delegate that forwards every member
 * to the wrapped handler. When it is created, the wrapper launches a coroutine in the given scope
 * that collects the handler's msgFlow. Each message leads to at most one analytics call. Only a
 * chapter change and a shown upsell screen produce events, both tagged as a webtoon chapter; every
 * other listed message is matched and ignored.
 */
package ru.calvovel.android.webtoon.core

import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.webtoon.analytics.WebtoonAnalytics
import ru.calvovel.tea.StateHandlerScope

internal fun WebtoonStateHandler.analyticsWrapper(
    webtoonAnalytics: WebtoonAnalytics,
    stateHandlerScope: StateHandlerScope
): WebtoonStateHandler {
    return AnalyticsWrapper(
        handler = this,
        analytics = webtoonAnalytics,
        scope = stateHandlerScope
    )
}

private class AnalyticsWrapper(
    private val handler: WebtoonStateHandler,
    private val analytics: WebtoonAnalytics,
    scope: StateHandlerScope
) : WebtoonStateHandler by handler {

    /**
     * Collection starts during construction and lasts as long as the scope. Messages emitted
     * before the wrapper is built are not seen unless msgFlow replays them.
     */
    init {
        scope.launch {
            msgFlow.collect { msg ->
                sendAnalytics(msg)
            }
        }
    }

    private fun sendAnalytics(msg: WebtoonMsg) {
        when (msg) {
            is WebtoonMsg.RecreateReaderWithNewChapter -> {
                // The id of the new chapter is sent as the bookId value.
                analytics.onNextChapterChanged(
                    bookId = msg.chapterId,
                    artType = AnalyticArtType.WEBTOON_CHAPTER
                )
            }

            is WebtoonMsg.UpsaleOpened -> {}
            is WebtoonMsg.ChapterEnded -> {}
            is WebtoonMsg.CloseWebtoonReader -> {}
            is WebtoonMsg.ConfirmWebtoonAutoBookmark -> {}
            is WebtoonMsg.CurrentPageChanged -> {}
            is WebtoonMsg.DismissWebtoonAutoBookmarkAlertDialog -> {}
            is WebtoonMsg.RefreshPages -> {}
            is WebtoonMsg.SendReadReport -> {}
            is WebtoonMsg.StartWebtoonReader -> {}
            is WebtoonMsg.SyncAutoBookmark -> {}

            is WebtoonDomainMsg.ShowWebtoonUpsellScreen -> {
                analytics.onUpsalePageViewShown(
                    bookId = msg.currentChapterId,
                    artType = AnalyticArtType.WEBTOON_CHAPTER
                )
            }

            is WebtoonDomainMsg.CachedDataForWebtoonLoaded -> {}
            is WebtoonDomainMsg.DataForWebtoonImageFailed -> {}
            is WebtoonDomainMsg.DataForWebtoonImageLoaded -> {}
            is WebtoonDomainMsg.ShowAutoBookmarkDialog -> {}
            is WebtoonMsg.SendScrollReport -> {}
            is WebtoonMsg.ClearPageToJump -> {}
        }
    }
}
