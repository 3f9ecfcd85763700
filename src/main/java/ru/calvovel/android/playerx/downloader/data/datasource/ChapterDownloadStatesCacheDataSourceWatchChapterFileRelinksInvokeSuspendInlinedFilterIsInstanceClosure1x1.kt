/*
 * Wraps an untyped flow so that its collectors receive only ChapterFileRelinked values, by routing
 * each upstream value through ChapterFileRelinkedFilterCollector.
 */
package ru.calvovel.android.playerx.downloader.data.datasource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChapterDownloadStatesCacheDataSourceWatchChapterFileRelinksInvokeSuspendInlinedFilterIsInstanceClosure1x1(
    private val flow: Flow<*>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ChapterFileRelinkedFilterCollector(collector))
    }
}
