/*
 * Forms one filtering stage of a flow chain. Nothing runs until collect is called, and each
 * collection subscribes to upstream afresh.
 */
package ru.calvovel.android.chapterlist.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel

// Keeps only the available audio files of the upstream list.
internal class ChaptersRepositoryImplSerialChapterListFlowLambdaInlinedMapClosure0x2(
    private val upstream: Flow<List<ArtFileDomainModel>>
) : Flow<List<ArtFileDomainModel>> {
    /**
     * Every upstream list passes through ChapterAudioFilterCollector before reaching the caller's
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<List<ArtFileDomainModel>>) {
        upstream.collect(ChapterAudioFilterCollector(collector))
    }
}
