/*
 * Decorates another WebtoonStateHandler. handle and both flows delegate straight to the wrapped
 * handler, while a coroutine started at construction collects the wrapped handler's message flow
 * and turns two message kinds into analytics events. Analytics therefore react to messages the
 * wrapped handler emits, not to calls of handle.
 */
package ru.calvovel.android.webtoon.core

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.webtoon.analytics.WebtoonAnalytics
import ru.calvovel.tea.StateHandlerScope

internal class AnalyticsStateHandler(
    private val handler: WebtoonStateHandler,
    private val analytics: WebtoonAnalytics,
    scope: StateHandlerScope,
) : WebtoonStateHandler {
    /**
     * The collector lives as long as the given scope. msgFlow reads handler.msgFlow, which is
     * already set here because constructor properties are assigned before init runs.
     */
    init {
        scope.launch {
            msgFlow.collect { msg ->
                sendAnalytics(msg)
            }
        }
    }

    private fun sendAnalytics(msg: WebtoonMsg) {
        // Only chapter changes and upsell screens produce events, each reporting its chapter id
        // with the WEBTOON_CHAPTER type; every other listed message is ignored.
        when (msg) {
            is WebtoonMsg.RecreateReaderWithNewChapter -> {
                analytics.onNextChapterChanged(
                    msg.chapterId,
                    AnalyticArtType.WEBTOON_CHAPTER
                )
            }

            is WebtoonDomainMsg.ShowWebtoonUpsellScreen -> {
                analytics.onUpsalePageViewShown(
                    msg.currentChapterId,
                    AnalyticArtType.WEBTOON_CHAPTER
                )
            }

            is WebtoonMsg.UpsaleOpened,
            is WebtoonMsg.ChapterEnded,
            is WebtoonMsg.CloseWebtoonReader,
            is WebtoonMsg.ConfirmWebtoonAutoBookmark,
            is WebtoonMsg.CurrentPageChanged,
            is WebtoonMsg.DismissWebtoonAutoBookmarkAlertDialog,
            is WebtoonMsg.RefreshPages,
            is WebtoonMsg.SendReadReport,
            is WebtoonMsg.SendScrollReport,
            is WebtoonMsg.StartWebtoonReader,
            is WebtoonMsg.SyncAutoBookmark,
            is WebtoonDomainMsg.CachedDataForWebtoonLoaded,
            is WebtoonDomainMsg.DataForWebtoonImageFailed,
            is WebtoonDomainMsg.DataForWebtoonImageLoaded,
            is WebtoonDomainMsg.ShowAutoBookmarkDialog,
            is WebtoonMsg.ClearPageToJump -> {
                // no analytics event for these messages
            }
        }
    }

    /**
     * Passes straight through; analytics are sent only by the collector above.
     */
    override suspend fun handle(msg: WebtoonMsg) {
        handler.handle(msg)
    }

    override val msgFlow: SharedFlow<WebtoonMsg>
        get() = handler.msgFlow
    override val stateFlow: StateFlow<WebtoonState>
        get() = handler.stateFlow

}
