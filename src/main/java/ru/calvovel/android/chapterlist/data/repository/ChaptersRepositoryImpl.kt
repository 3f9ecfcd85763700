/*
 * Produces a book's chapter list as a flow, loading book details from cache or network first.
 * Non-serial books with audio files get one chapter per audio file, combining its stored title
 * metadata, its download state and whether the player is on it. Audio-serial books are handed to a
 * separate flow built from closures and a mapper. The outer flow is wrapped in
 * distinctUntilChanged, so an emission equal to the previous one is dropped.
 */
package ru.calvovel.android.chapterlist.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

import ru.calvovel.android.artfiles.domain.GetArtFilesWithUnavailableUseCase
import ru.calvovel.android.bookinfo.domain.draftchapters.GetDraftChaptersUseCase
import ru.calvovel.android.bookinfo.domain.scenario.GetDetailedBookInfoWithServerBookSourceScenario
import ru.calvovel.android.chapterlist.domain.models.Chapter
import ru.calvovel.android.chapterlist.domain.models.ChapterList
import ru.calvovel.android.chapterlist.domain.models.toChapterState
import ru.calvovel.android.chapterlist.domain.repository.ChaptersRepository
import ru.calvovel.android.commons.di.SubscriptionHelperWrapper
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.player.shared.data.ChapterTitleProvider
import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.domain.repository.ChapterMetadataRepository
import ru.calvovel.android.player.shared.domain.repository.PlayerXDataRepository
import ru.calvovel.android.playerx.downloader.domain.usecase.GetDownloadedStateForChapterUseCase
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 * Dependencies marked internal can be reached from elsewhere in the module, such as the closures
 * in serialChapterListFlow, which receive this instance.
 */
class ChaptersRepositoryImpl(
    private val getDetailedBookInfoWithServerBookSourceScenario: GetDetailedBookInfoWithServerBookSourceScenario,
    internal val getDownloadedStateForChapterUseCase: GetDownloadedStateForChapterUseCase,
    private val subscriptionHelperWrapper: SubscriptionHelperWrapper,
    private val bookPlayerXRepository: BookPlayerXRepository,
    internal val metadataRepository: ChapterMetadataRepository,
    internal val playerXDataRepository: PlayerXDataRepository,
    internal val titleProvider: ChapterTitleProvider,
    internal val getDraftChaptersUseCase: GetDraftChaptersUseCase,
    internal val getArtFilesWithUnavailableUseCase: GetArtFilesWithUnavailableUseCase,
    private val serialChaptersMapper: SerialChaptersMapper
) : ChaptersRepository {

    @Suppress("ComplexMethod", "LongMethod")
    override fun getChapterList(bookId: Long): Flow<ChapterList> = flow {
        // When the scenario returns null, the flow completes without emitting anything.
        val bookInfo = getDetailedBookInfoWithServerBookSourceScenario(
            bookId = bookId,
            requestDataStrategy = RequestDataStrategy.CACHE_OR_NETWORK
        ) ?: return@flow

        // With no player data, currentChapter is null, which makes isPlaying false for every
        // chapter.
        val playerData = playerXDataRepository.getCurrentDataPlayer()
        val currentChapter = playerData?.currentChapter
        // Only audio-type art files become chapters, and a missing wrapper or file list yields an
        // empty list.
        val audios = bookInfo.artFileListWrapper?.allArtFiles?.filter {
            it.fileType.isAudio()
        }.orEmpty()
        val is_mine_or_subscription = isReadyForListen(bookInfo)

        // A non-serial book with no audio files matches neither branch and emits nothing.
        if (!bookInfo.isAudioSerial && audios.isNotEmpty()) {
            val metadataList = metadataRepository.getMetadataFromDB(bookId)

            val mappedList: MutableList<Chapter> = mutableListOf()
            for (audio in audios) {
                // The first metadata entry whose chapterId equals the audio id is used; with none,
                // a null title goes to titleProvider together with the chapter index.
                val metadata = metadataList.firstOrNull { it.chapterId == audio.id }
                val title = metadata?.title
                val finalTitle = titleProvider.provide(title, audio.chapterIndex)

                // Download state is looked up only for books that can be listened to; otherwise
                // the null is still mapped through toChapterState.
                val downloadState = if (is_mine_or_subscription) {
                    getDownloadedStateForChapterUseCase(audio.id)
                } else {
                    null
                }

                mappedList.add(
                    Chapter(
                        id = audio.id,
                        index = audio.chapterIndex,
                        title = finalTitle,
                        durationInSec = audio.durationInSeconds,
                        state = downloadState.toChapterState(),
                        isReadyForListen = is_mine_or_subscription,
                        isPlaying = isPlaying(audio, bookId, currentChapter),
                        fileSizeInBytes = audio.sizeInBytes
                    )
                )
            }

            // The whole list is emitted once, after every audio file has been mapped.
            emit(
                ChapterList(
                    book = bookInfo,
                    list = mappedList
                )
            )
        } else if (bookInfo.isAudioSerial) {
            // emitAll forwards every list from the serial flow, so collection continues for as
            // long as that flow runs.
            emitAll(serialChapterListFlow(bookInfo))
        }
    }.distinctUntilChanged()

    /** True when the chapter is the one the player currently holds for this book. */
    internal fun isPlaying(
        model: ArtFileDomainModel,
        bookId: Long,
        position: ContentPosition?
    ): Boolean {
        // The book is read from the player repository's current value, not from playerData. For
        // example, with bookId 5, player hubId 5 and position.id 12, a model with id 12 gives true
        // and one with id 13 gives false.
        val book = bookPlayerXRepository.bookPlayerXFlow.value?.book
        return book != null && book.hubId == bookId && position != null && position.id == model.id
    }

    /** The book can be listened to when it is owned or covered by an operator subscription and is already on sale. */
    internal fun isReadyForListen(bookInfo: DetailedBookDomain): Boolean =
        (bookInfo.isMine || subscriptionHelperWrapper.isBookAvailableByOperatorSubscription(bookInfo)) &&
            !bookInfo.isSoonInMarket

    /**
     * Wraps the mapper's output together with the book, without filtering or reordering the
     * chapters.
     */
    internal suspend fun serialChapterList(
        bookInfo: DetailedBookDomain,
        draftChapters: List<*>,
        audios: List<*>,
        currentChapter: ContentPosition?,
        isReadyForListen: Boolean
    ): ChapterList {
        val chapters = serialChaptersMapper.create(bookInfo, draftChapters, audios, currentChapter, isReadyForListen)
        return ChapterList(
            book = bookInfo,
            list = chapters
        )
    }

    /**
     * transformLatest cancels the transformation still running for an earlier upstream value when
     * a new one arrives, so only the latest value's result goes on being emitted.
     */
    internal fun serialChapterListFlow(bookInfo: DetailedBookDomain): Flow<ChapterList> =
        flow(ChaptersRepositoryImplSerialChapterListFlowClosure(this, bookInfo))
            .transformLatest(ChaptersRepositoryImplSerialChapterListFlowInlinedFlatMapLatestClosure(this, bookInfo))
}
