/*
 * Wraps an upstream flow so that every event passes through a ChapterMetadataFilterCollector bound
 * to the caller's collector and the service.
 */
package ru.calvovel.android.playerx.services.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent

/**
 * Пропускает дальше только события с метаданными глав книги,
 * которая сейчас стоит в плеере медиасессии.
 */
internal class PlayerXServiceSubscribeOnRetrieveTitleAfterDownloadInvokeSuspendInlinedFilterClosure1x1(
    private val upstream: Flow<OtherBookEvent.ChapterMetadataRetrieved>,
    private val service: PlayerXService
) : Flow<OtherBookEvent.ChapterMetadataRetrieved> {

    /**
     * Nothing is filtered until collect is called, and each call collects upstream anew through a
     * fresh filter collector.
     */
    override suspend fun collect(collector: FlowCollector<OtherBookEvent.ChapterMetadataRetrieved>) {
        upstream.collect(ChapterMetadataFilterCollector(collector, service))
    }
}
