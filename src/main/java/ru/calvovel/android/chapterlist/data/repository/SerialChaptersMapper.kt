package ru.calvovel.android.chapterlist.data.repository

import java.util.Currency
import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.chapterlist.domain.models.Chapter
import ru.calvovel.android.chapterlist.domain.models.ChapterAvailability
import ru.calvovel.android.chapterlist.domain.models.toChapterState
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.playerx.downloader.domain.usecase.GetDownloadedStateForChapterUseCase
import ru.calvovel.android.pricemapper.formatters.PriceFormatter

/**
 * Builds a serial book's chapters from its draft chapters in index order. A chapter plays from the
 * available audio file that names it by chapterId; without one it is coming soon or still to buy.
 */
class SerialChaptersMapper(
    private val getDownloadedStateForChapterUseCase: GetDownloadedStateForChapterUseCase,
    private val priceFormatter: PriceFormatter,
) {
    suspend fun create(
        book: DetailedBookDomain,
        draftChapters: List<*>,
        audios: List<*>,
        currentChapter: ContentPosition?,
        isReadyForListen: Boolean,
    ): List<Chapter> {
        val files = audios.filterIsInstance<ArtFileDomainModel>()
        return draftChapters.filterIsInstance<DraftChapterDomain>().sortedBy { it.index }.map { draft ->
            val file = files.firstOrNull { it.chapterId == draft.id && it.isAvailable }
            val availability = when {
                file != null -> ChapterAvailability.Available
                draft.isSoonInSales -> ChapterAvailability.ComingSoon(draft.publishedAt)
                else -> ChapterAvailability.NotPurchased(draft.toPriceText())
            }
            val downloadState = if (file != null && isReadyForListen) {
                getDownloadedStateForChapterUseCase(file.id)
            } else {
                null
            }
            Chapter(
                id = file?.id ?: draft.id,
                index = file?.chapterIndex ?: draft.index,
                title = draft.title,
                durationInSec = file?.durationInSeconds ?: 0,
                state = downloadState.toChapterState(),
                isReadyForListen = isReadyForListen,
                isPlaying = file != null && currentChapter != null &&
                    currentChapter.bookId == book.hubId && currentChapter.id == file.id,
                fileSizeInBytes = file?.sizeInBytes ?: 0,
                availability = availability,
                chapterId = draft.id,
            )
        }
    }

    private fun DraftChapterDomain.toPriceText(): String? {
        val price = priceFinal
        val currency = priceCurrency?.let { runCatching { Currency.getInstance(it) }.getOrNull() }
        if (price == null || currency == null) return null
        return priceFormatter.concatPriceWithCurrency(price.toFloat(), currency)
    }
}
