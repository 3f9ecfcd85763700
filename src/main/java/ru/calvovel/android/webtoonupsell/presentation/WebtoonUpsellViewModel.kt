/*
 * Drives an upsell screen for webtoon chapters, offering either the next chapter or a bundle of
 * available chapters. Creating the view model launches a loading block. decideUpsellState reads
 * the params stored in SavedStateHandle and picks a screen state from the full offer info and the
 * parent webtoon. While it decides, it fills currentBook, parentWebtoon and chaptersText. The
 * button handlers read these fields later, so reading or buying does nothing until a state has
 * been chosen. Handlers either emit events to open a chapter and close, or navigate back and start
 * a purchase through PurchaseDependencyProvider.
 */
package ru.calvovel.android.webtoonupsell.presentation

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.withContext
import ru.calvovel.android.dravazo.domain.DravaZoBookInfoImplCreator
import ru.calvovel.android.dravazo.domain.DravaZoPriceFormatter
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.dravazo.domain.model.SecondaryActionTypeDomain
import ru.calvovel.android.dravazo.domain.scenario.GetDravaZoFullInfoScenario
import ru.calvovel.android.dravazo.presentation.DravaZoMainActionPriceCreator
import ru.calvovel.android.dravazo.presentation.PriceSubtitleCreator
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.downloadedbook.domain.DownloadedBookIdsRepository
import ru.calvovel.android.get.book.domain.TakeBookScenario
import ru.calvovel.android.get.book.domain.model.TakeBookType
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider

class WebtoonUpsellViewModel(
    private val appNavigator: AppNavigator,
    private val savedStateHandle: SavedStateHandle,
    private val purchaseDependencyProvider: PurchaseDependencyProvider,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val getBookUseCase: GetBookUseCase,
    internal val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoFoundationScenario,
    private val takeBookScenario: TakeBookScenario,
    internal val getDravaZoFullInfoScenario: GetDravaZoFullInfoScenario,
    internal val dravaZoBookInfoImplCreator: DravaZoBookInfoImplCreator,
    private val priceSubtitleCreator: PriceSubtitleCreator,
    private val dravaZoMainActionPriceCreator: DravaZoMainActionPriceCreator,
    private val dravaZoPriceFormatter: DravaZoPriceFormatter,
    internal val networkChecker: NetworkChecker,
    internal val downloadedBookIdsRepository: DownloadedBookIdsRepository,
) : BaseViewModel<WebtoonUpsellState>() {
    /**
     * Chapter shown in a next-chapter state; the read and buy-chapter handlers quietly do nothing
     * while it is null.
     */
    private var currentBook: BookInfoDomain? = null
    /**
     * Assigned at the start of decideUpsellState and read by onBuyAvailableChaptersClick for the
     * webtoon hubId.
     */
    internal var parentWebtoon: DetailedBookDomain? = null
    /**
     * Chapter numbers from the most recently built offer; reset to null whenever no offer could be
     * built.
     */
    private var chaptersText: String? = null

    override fun createInitialState() = WebtoonUpsellState.None

    init {
        // Loading starts as soon as the view model exists, and the state stays None until
        // something sets another one.
        launch(block = WebtoonUpsellViewModelLoadDataAndSetStateClosure(this))
    }

    /**
     * In the AvailableChapters case a missing offer closes the screen. In the NextChapter case a
     * chapter that is neither owned nor free gets the buy state, and any other found chapter gets
     * the read state. The bundle price is offered there too, or null when there is no bundle.
     */
    internal suspend fun decideUpsellState(info: DravaZoFullInfo, parentWebtoon: DetailedBookDomain) {
        this.parentWebtoon = parentWebtoon
        when (getUpsellParams()) {
            is WebtoonUpsellParams.AvailableChapters -> {
                val offer = buildAvailableChaptersInfo(info)
                // buildAvailableChaptersInfo has already stored this value in its also block, so
                // this assignment repeats it.
                chaptersText = offer?.chapterNumbersText
                if (offer == null) {
                    shootEvent(WebtoonUpsellEvent.Close)
                    return
                }
                setState(
                    WebtoonUpsellState.BuyAvailableChapters(
                        parentWebtoon.title,
                        parentWebtoon.coverUrl,
                        offer.chapterNumbersText,
                        offer.chaptersPrice,
                    ),
                )
            }

            is WebtoonUpsellParams.NextChapter -> {
                // Reads the params from SavedStateHandle a second time instead of using the value
                // already matched by when.
                val chapterId = (getUpsellParams() as WebtoonUpsellParams.NextChapter).chapterId
                val chapter = getChapter(chapterId)
                if (chapter == null) {
                    shootEvent(WebtoonUpsellEvent.Close)
                    return
                }
                if (!chapter.isMine && !chapter.isFree) {
                    // For example, isMine false and isFree false lead here. isFree true or isMine
                    // true lead to the free-or-owned state.
                    setBuyNextOrAvailableChaptersState(chapter, buildAvailableChaptersInfo(info)?.chaptersPrice)
                } else {
                    setNextFreeOrOwnedChapterState(chapter)
                }
            }
        }
    }

    // Prefers the requested chapter; otherwise the downloaded chapter right after the current one.
    internal fun findNextDownloadedChapter(
        params: WebtoonUpsellParams.NextChapter,
        downloadedIds: List<Long>,
    ): Long? {
        if (downloadedIds.contains(params.chapterId)) {
            return params.chapterId
        }
        val currentChapterId = params.currentChapterId
        if (currentChapterId != null) {
            val index = downloadedIds.indexOf(currentChapterId)
            // With downloadedIds [10, 11, 12], a requested id of 20 and a current id of 11, index
            // 1 is below lastIndex 2, so 12 is returned. A current id of 12 is the last entry, and
            // an absent one gives index -1; both fall through to null.
            if (index >= 0 && index < downloadedIds.lastIndex) {
                return downloadedIds[index + 1]
            }
        }
        return null
    }

    /**
     * Looks up the chapter on the IO dispatcher, so callers on the main dispatcher are not
     * blocked.
     */
    internal suspend fun getChapter(chapterId: Long): BookInfoDomain? =
        withContext(
            coroutineDispatcherProvider.io(),
            WebtoonUpsellViewModelGetChapterClosure2(this, chapterId),
        )

    /**
     * Switches to the IO dispatcher and suspends until the opening block there finishes.
     */
    internal suspend fun openDownloadedChapter(book: BookInfoDomain?) {
        withContext(
            coroutineDispatcherProvider.io(),
            WebtoonUpsellViewModelOpenDownloadedChapterClosure2(this, book),
        )
    }

    /**
     * Throws IllegalArgumentException when the params are absent, so every branch of
     * decideUpsellState and the read handler depend on them being supplied.
     */
    internal fun getUpsellParams() = savedStateHandle.get<WebtoonUpsellParams>(WEBTOON_UPSELL_PARAMS)
        ?: throw IllegalArgumentException("Missing webtoon_upsell_params argument")

    /**
     * Takes the offer from the primary type when it is the available-chapters type. Otherwise it
     * uses the secondary action, but only when that action has the same type and non-null price
     * info. The price is built with the FREE format and then turned into a subtitle string. The
     * also block updates chaptersText as a side effect.
     */
    private fun buildAvailableChaptersInfo(info: DravaZoFullInfo): AvailableChaptersOfferData? =
        when (val primary = info.primaryDravaZo.type) {
            is PrimaryDravaZoTypeDomain.AvailableWebtoonChapters -> {
                AvailableChaptersOfferData(
                    chapterNumbersText = primary.chapterNumbersText,
                    chaptersPrice =
                        priceSubtitleCreator.create(
                            dravaZoMainActionPriceCreator.create(
                                info.primaryDravaZo.fullPriceInfoDomain,
                                DravaZoMainActionPriceCreator.FreeFormat.FREE,
                            ),
                        ),
                )
            }

            else -> {
                val secondary = info.secondaryAction?.type
                val priceInfo = info.secondaryAction?.fullPriceInfoDomain

                if (secondary is SecondaryActionTypeDomain.AvailableWebtoonChapters && priceInfo != null) {
                    AvailableChaptersOfferData(
                        chapterNumbersText = secondary.chapterNumbersText,
                        chaptersPrice =
                            priceSubtitleCreator.create(
                                dravaZoMainActionPriceCreator.create(
                                    priceInfo,
                                    DravaZoMainActionPriceCreator.FreeFormat.FREE,
                                ),
                            ),
                    )
                } else {
                    null
                }
            }
        }.also { model ->
            chaptersText = model?.chapterNumbersText
        }

    internal suspend fun setBuyNextOrAvailableChaptersState(
        domain: BookInfoDomain,
        availableChaptersPrice: String?,
    ) {
        currentBook = domain

        setState(
            WebtoonUpsellState.BuyNextOrAvailableChapters(
                chapterName = domain.title,
                chapterImageUrl = domain.coverUrl,
                chapterNumber = ((domain.progress as? Progress.WebtoonChapterProgress)?.chapterOrder ?: 0).toString(),
                chapterPrice = dravaZoPriceFormatter.formatWithCurrencySymbol(domain.price),
                availableChaptersPrice = availableChaptersPrice,
            ),
        )
    }

    internal suspend fun setNextFreeOrOwnedChapterState(domain: BookInfoDomain) {
        currentBook = domain
        setState(
            WebtoonUpsellState.NextFreeOrOwnedChapter(
                chapterName = domain.title,
                chapterImageUrl = domain.coverUrl,
                chapterNumber = ((domain.progress as? Progress.WebtoonChapterProgress)?.chapterOrder ?: 0).toString(),
            ),
        )
    }

    /**
     * Closes through an event rather than navigating directly, leaving the screen to react to
     * Close.
     */
    fun onCloseButtonClick() =
        launch {
            shootEvent(WebtoonUpsellEvent.Close)
        }

    /**
     * Navigates back straight away without emitting any event.
     */
    fun onDismiss() {
        appNavigator.back()
    }

    fun onReadChapterButtonClick() =
        launch(coroutineDispatcherProvider.io()) {
            // Does nothing when no next-chapter state has been set.
            val book = currentBook ?: return@launch
            // A free chapter the user does not yet own is taken as free before it is opened. Owned
            // chapters skip this step.
            if (book.isFree && !book.isMine) {
                takeBookScenario(book, TakeBookType.AsFree)
            }
            // Asks for the chapter to be opened with its hubId and the parent webtoon id, then
            // closes; a missing params entry would throw here.
            shootEvent(WebtoonUpsellEvent.NotifyAboutNeedOpenWebtoonChapter(book.hubId, getUpsellParams().parentWebtoonId))
            shootEvent(WebtoonUpsellEvent.Close)
        }

    fun onBuyChapterButtonClick() =
        launch {
            // Leaves the screen before starting the purchase, even when no chapter is set and no
            // purchase follows.
            appNavigator.back()
            currentBook?.let {
                purchaseDependencyProvider.purchaseWebtoonChapter(it.hubId, SourceInternal.BookCard().asHistory())
            }
        }

    fun onBuyAvailableChaptersClick() =
        launch(coroutineDispatcherProvider.io()) {
            // The purchase needs both the parent webtoon and the chapters text; if either is null,
            // the handler only navigates back.
            appNavigator.back()
            parentWebtoon?.let {
                chaptersText?.let { chapters ->
                    purchaseDependencyProvider.purchaseWebtoon(it.hubId, chapters, SourceInternal.BookCard().asHistory())
                }
            }
        }

    companion object {
        /**
         * Key under which WebtoonUpsellParams must be placed in the SavedStateHandle.
         */
        const val WEBTOON_UPSELL_PARAMS = "webtoon_upsell_params"
    }
}
