/*
 * Maps a webtoon's chapters to chapter rows, each with a status and a date line, keeping the input
 * order. The status comes from the complete-status use case, the download manager, the current
 * price and the chapter's flags. The date depends on whether the chapter is soon on sale. A null
 * chapter list yields an empty result.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.domain.BookCardDependencyProvider
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterAdapterItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterStatus
import ru.calvovel.android.bookcompletestatus.domain.usecase.GetBookCompleteStatusUseCase
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.formatAsDateWithCurrentYearCheck
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.pricemapper.BookCurrencyProvider
import ru.calvovel.android.pricemapper.formatters.PriceFormatter
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class WebtoonChapterItemsCreator(
    private val bookCardDependencyProvider: BookCardDependencyProvider,
    private val artPriceFormatter: PriceFormatter,
    private val currencyProvider: BookCurrencyProvider,
    private val localeHelper: LTLocaleHelper,
    private val getBookCompleteStatusUseCase: GetBookCompleteStatusUseCase,
    private val downloadManager: LTBookDownloadManager,
    private val resourceProvider: ResourceProvider,
) {

    fun create(
        chapters: List<BookInfoDomain>?,
        lastReadChapterId: Long?,
    ): List<DelegateAdapterItem> {
        val thingsToCreate = mutableListOf<DelegateAdapterItem>()
        chapters?.forEach {
            // A chapter counts as read when the use case returns READ_STATUS for its hubId and
            // stored status.
            val completeStatus = getBookCompleteStatusUseCase(it.hubId, it.completeStatus)
            val isRead = completeStatus == READ_STATUS
            val price = bookCardDependencyProvider.getBooksActualPrice(it)
            val currency = currencyProvider.currency
            val formattedPrice = artPriceFormatter.concatPriceWithCurrency(price, currency)
            // Without a last read chapter, the first chapter counts as being read
            val chapterId = lastReadChapterId ?: chapters.firstOrNull()?.hubId
            val isReading = it.hubId == chapterId
            // Download is offered only when the chapter is neither downloaded nor downloading. The
            // Paid and SoonInSales statuses carry no download flag.
            val canBeDownloaded = !downloadManager.isBookDownloaded(it.hubId) &&
                    !downloadManager.isDownloadingInProgress(it.hubId)
            // Branch order sets priority. A read chapter stays Read even when it is the current
            // one, and a soon-on-sale chapter is never shown as Reading, Mine, Free or Paid.
            val status = when {
                isRead -> WebtoonChapterStatus.Read(canBeDownloaded)
                it.isSoonInMarket -> WebtoonChapterStatus.SoonInSales
                isReading -> WebtoonChapterStatus.Reading(canBeDownloaded)
                it.isMine -> WebtoonChapterStatus.Mine(canBeDownloaded)
                it.isFree -> WebtoonChapterStatus.Free(
                    canDownload = canBeDownloaded,
                    label = resourceProvider.getString(R.string.tiles_price_offer_free)
                )

                else -> WebtoonChapterStatus.Paid(price = formattedPrice)
            }
            val date = when (it.isSoonInMarket) {
                // When available equals 2, a generic soon-in-market label replaces the date.
                // Otherwise the text embeds availableDate, formatted with the "yyyy-MM-dd" pattern
                // and the current locale.
                true -> if (it.available == 2) {
                    resourceProvider.getString(R.string.soon_in_market_tab)
                } else {
                    resourceProvider.getString(
                        R.string.will_be_available_at, it.availableDate.formatAsDateWithCurrentYearCheck(
                            "yyyy-MM-dd",
                            localeHelper.currentLocale,
                        )
                    )
                }

                // Released chapters prefer dateWritten and fall back to availableDate only when
                // dateWritten is null.
                false -> (it.dateWritten ?: it.availableDate).formatAsDateWithCurrentYearCheck(
                    "yyyy-MM-dd",
                    localeHelper.currentLocale,
                )
            }
            thingsToCreate.add(
                WebtoonChapterAdapterItem(
                    chapterId = it.hubId,
                    chapterTitle = it.title,
                    chapterReleaseDate = date,
                    status = status,
                )
            )
        }

        return thingsToCreate
    }

    companion object {
        /**
         * Value returned by the complete-status use case that marks a chapter as read.
         */
        const val READ_STATUS: Int = 1
    }
}
