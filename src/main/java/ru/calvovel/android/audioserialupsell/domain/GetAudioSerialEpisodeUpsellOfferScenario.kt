/*
 * Builds an upsell offer for the locked audio episode next to or before the one being played, or
 * returns null when no offer applies. invoke runs on the IO dispatcher. It loads book info, keeps
 * only audio files and finds the target episode through findTargetEpisodeArtFile. createOffer then
 * fetches draft chapters from the network to get the price, count the locked episodes in a row and
 * find the nearest owned episode to jump to.
 */
package ru.calvovel.android.audioserialupsell.domain

import java.util.Currency

import ru.calvovel.android.audioserialupsell.domain.model.AudioSerialEpisodeUpsellDirection
import ru.calvovel.android.audioserialupsell.domain.model.AudioSerialEpisodeUpsellOffer
import ru.calvovel.android.bookinfo.domain.draftchapters.GetDraftChaptersUseCase
import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.pricemapper.formatters.PriceFormatter
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

import kotlinx.coroutines.withContext

class GetAudioSerialEpisodeUpsellOfferScenario(
    private val bookInfoRepository: BookInfoRepository,
    private val getDraftChaptersUseCase: GetDraftChaptersUseCase,
    private val priceFormatter: PriceFormatter,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) {
    /**
     * Returns null when the book info is missing, the neighbouring episode cannot be found, or
     * that episode is already available.
     */
    suspend operator fun invoke(
        artId: Long,
        artFiles: List<ArtFileDomainModel>,
        direction: AudioSerialEpisodeUpsellDirection,
        fromChapterId: Long
    ): AudioSerialEpisodeUpsellOffer? = withContext(dispatcherProvider.io()) {
        val bookInfoDomain = bookInfoRepository.getListBookInfoById(artId)
        // Only audio files are searched, so chapter indexes are compared among audio episodes
        // only.
        val audioFiles = artFiles.filter { it.fileType.isAudio() }
        val artFileModel = findTargetEpisodeArtFile(audioFiles, fromChapterId, direction)

        if (bookInfoDomain == null || artFileModel == null || artFileModel.isAvailable) {
            return@withContext null
        }

        return@withContext createOffer(
            artId = artId,
            artFiles = audioFiles,
            artFileModel = artFileModel,
            bookInfoDomain,
            fromChapterId,
            direction
        )
    }

    /**
     * Finds the file whose chapterId matches fromChapterId, then looks up the file one
     * chapterIndex away. For example, a current index of 4 gives 5 for NEXT and 3 for PREVIOUS.
     * Returns null if either lookup fails.
     */
    private fun findTargetEpisodeArtFile(
        artFiles: List<ArtFileDomainModel>,
        fromChapterId: Long,
        direction: AudioSerialEpisodeUpsellDirection
    ): ArtFileDomainModel? {
        val activeArtFile = artFiles.firstOrNull { it.chapterId == fromChapterId } ?: return null
        val targetChapterIndex = when (direction) {
            AudioSerialEpisodeUpsellDirection.NEXT -> activeArtFile.chapterIndex + 1
            AudioSerialEpisodeUpsellDirection.PREVIOUS -> activeArtFile.chapterIndex - 1
        }
        return artFiles.firstOrNull { it.chapterIndex == targetChapterIndex }
    }

    private suspend fun createOffer(
        artId: Long,
        artFiles: List<ArtFileDomainModel>,
        artFileModel: ArtFileDomainModel,
        bookInfoDomain: BookInfoDomain,
        fromChapterId: Long,
        direction: AudioSerialEpisodeUpsellDirection
    ): AudioSerialEpisodeUpsellOffer? {
        // FORCE_NETWORK asks for fresh chapter data for prices and sale flags. A null result
        // becomes an empty list, so prices later resolve to null.
        val draftChapters = getDraftChaptersUseCase(
            bookId = artId,
            requestDataStrategy = RequestDataStrategy.FORCE_NETWORK
        ).orEmpty()

        val chaptersById = draftChapters.associateBy { it.id }

        val activeChapter = chaptersById[fromChapterId]

        // Chapter ids of files the user can already play; chapters with these ids are excluded
        // from the pending list.
        val availableContentChapterIds =
        artFiles
            .filter { it.isAvailable }
            .mapNotNull { it.chapterId }
            .toSet()

        // Keeps chapters that are neither owned nor flagged isSoonInSales and that lie past the
        // current chapter in the given direction. If the current chapter is not among the drafts,
        // every such chapter is kept regardless of direction.
        val pendingChaptersInDirection = draftChapters.filter { chapter ->
            if (chapter.id in availableContentChapterIds) {
                return@filter false
            }
            if (chapter.isSoonInSales) {
                return@filter false
            }

            val activeChapterIndex = activeChapter?.index
            if (activeChapterIndex == null) {
                true
            } else {
                when (direction) {
                    AudioSerialEpisodeUpsellDirection.NEXT -> chapter.index > activeChapterIndex
                    AudioSerialEpisodeUpsellDirection.PREVIOUS -> chapter.index < activeChapterIndex
                }
            }
        }

        // The nearest playable file beyond the target, which limits the run of locked episodes and
        // is the offered jump point.
        val adjacentAvailableFile = when (direction) {
            AudioSerialEpisodeUpsellDirection.NEXT ->
                artFiles
                    .filter { it.isAvailable && it.chapterIndex > artFileModel.chapterIndex }
                    .minByOrNull { it.chapterIndex }
            AudioSerialEpisodeUpsellDirection.PREVIOUS ->
                artFiles
                    .filter { it.isAvailable && it.chapterIndex < artFileModel.chapterIndex }
                    .maxByOrNull { it.chapterIndex }
        }

        // Counts locked files from the target up to the adjacent available file, or to the end if
        // there is none. For NEXT with target index 5 and an owned file at 8, locked files at 5, 6
        // and 7 give 3.
        val episodesCount = artFiles.count { file ->
            !file.isAvailable && when (direction) {
                AudioSerialEpisodeUpsellDirection.NEXT ->
                    file.chapterIndex >= artFileModel.chapterIndex &&
                            (adjacentAvailableFile == null ||
                                    file.chapterIndex < adjacentAvailableFile.chapterIndex)

                AudioSerialEpisodeUpsellDirection.PREVIOUS ->
                    file.chapterIndex <= artFileModel.chapterIndex &&
                            (adjacentAvailableFile == null ||
                                    file.chapterIndex > adjacentAvailableFile.chapterIndex)
            }
        }
        // With more than one locked episode the price shown is a starting price instead of a
        // single episode's price.
        val hasSeveralEpisodes = episodesCount > 1

        val adjacentChapterId = adjacentAvailableFile?.chapterId
        val adjacentChapterNumber = adjacentAvailableFile?.chapterNumber

        // If the target file has no chapterNumber, the whole offer is dropped and null is
        // returned.
        return AudioSerialEpisodeUpsellOffer(
            cover = bookInfoDomain.coverUrl,
            authors = bookInfoDomain.authors?.takeIf { it.isNotBlank() },
            bookTitle = bookInfoDomain.title,
            hasSeveralEpisodes = hasSeveralEpisodes,
            purchasableEpisodeNumber = artFileModel.chapterNumber ?: return null,
            priceText = if (hasSeveralEpisodes) {
                // Lowest final price among the pending chapters in the direction.
                pendingChaptersInDirection
                    .filter { it.priceFinal != null }
                    .minByOrNull { it.priceFinal!! }
                    ?.toPriceText()
            } else {
                // Price of the target episode's own draft chapter, or null if that chapter is not
                // in the fetched list.
                artFileModel.chapterId?.let { chaptersById[it] }?.toPriceText()
            },
            transition =
            if (adjacentChapterId != null &&
                adjacentChapterNumber != null
            ) {
                // Set only when the adjacent owned file has both a chapter id and a number.
                AudioSerialEpisodeUpsellOffer.EpisodeTransition(
                    chapterId = adjacentChapterId,
                    episodeNumber = adjacentChapterNumber
                )
            } else {
                null
            }
        )
    }

    private fun DraftChapterDomain.toPriceText(): String? {
        val price = priceFinal
        // An unknown currency code makes getInstance throw; runCatching turns that into null, so
        // no price text is produced.
        val currency = priceCurrency?.let { runCatching { Currency.getInstance(it) }.getOrNull() }
        if (price == null || currency == null) return null

        return priceFormatter.concatPriceWithCurrency(price.toFloat(), currency)
    }
}
