/*
 * Drives the screen shown after a checkout completes. Startup in init starts a load-time track,
 * launches collection of the fourth-book offer and book postponed-status flows, registers the
 * ViewModel as a download delegate and starts a forced screen load. The loading and collecting
 * bodies sit in separate closure objects that receive this instance. Internal helpers build the
 * promo-next-book model, the gift-book list and postponed-status updates of tiles. Click handlers
 * either navigate, log analytics or change the UI state, and the flags contentShown and
 * landingBannerClickInProgress keep one-shot and re-entry rules across calls.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.viewmodel

import java.util.TimeZone
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.withContext
import ru.calvovel.android.analytics.di.CheckoutCompletionAnalytics
import ru.calvovel.android.analytics.models.CheckoutCompletionClickBlock
import ru.calvovel.android.book.promotion.domain.usecase.ActivatePromotionUseCase
import ru.calvovel.android.book.promotion.domain.usecase.IsPromoNextBookActiveUseCase
import ru.calvovel.android.book.promotion.presentation.model.PromoNextBookUiModel
import ru.calvovel.android.checkout.parts.completion.domain.model.CheckoutCompletionLandingBanner
import ru.calvovel.android.checkout.parts.completion.domain.model.url
import ru.calvovel.android.checkout.parts.completion.domain.usecase.GetCollectionBooksUseCase
import ru.calvovel.android.checkout.parts.completion.domain.usecase.GetOrderPromotionInfoUseCase
import ru.calvovel.android.checkout.parts.completion.navigator.CheckoutCompletionNavigator
import ru.calvovel.android.checkout.parts.completion.presentation.model.CheckoutCompletionArgs
import ru.calvovel.android.checkout.parts.completion.presentation.model.FourthBookOfferUiModel
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.commons.extensions.formatAsDate
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.PromotionDomain
import ru.calvovel.android.core.models.book.domain.PromotionTypeDomain
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.network.foundation.models.purchase.PromotionType
import ru.calvovel.android.performance.interaction.tracker.CheckoutPerformanceTracker
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferFlowUseCase
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferUseCase
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramActiveUseCase

/**
 * The constructor is internal, so instances are built only inside this module; as a
 * LTBookDownloadManager.Delegate it must be unregistered in onCleared.
 */
@Suppress("LongParameterList")
class CheckoutCompletionViewModel internal constructor(
    private val downloadManager: LTBookDownloadManager,
    val args: CheckoutCompletionArgs,
    val navigator: CheckoutCompletionNavigator,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    val getFourthBookOfferUseCase: GetFourthBookOfferUseCase,
    val getCollectionBooksUseCase: GetCollectionBooksUseCase,
    val isLoyaltyProgramActiveUseCase: IsLoyaltyProgramActiveUseCase,
    val artSliderItemMapper: ArtSliderItemMapper,
    internal val isPromoNextBookActiveUseCase: IsPromoNextBookActiveUseCase,
    val getFourthBookOfferFlowUseCase: GetFourthBookOfferFlowUseCase,
    val getOrderPromotionInfoUseCase: GetOrderPromotionInfoUseCase,
    val activatePromotionUseCase: ActivatePromotionUseCase,
    val checkoutCompletionAnalytics: CheckoutCompletionAnalytics,
    val togglePostponedStatusForArtSliderItemScenario: TogglePostponedStatusForArtSliderItemScenario,
    val subscribeToBookPostponedStatusUpdateUseCase: SubscribeToBookPostponedStatusUpdateUseCase,
    val checkoutPerformanceTracker: CheckoutPerformanceTracker,
    val customTabsOpen: CustomTabsOpen,
) : BaseViewModel<CheckoutCompletionUiState>(), LTBookDownloadManager.Delegate {

    /**
     * Holds a fourth-book offer; starts as null, which means no offer is held.
     */
    var fourthBookOffer: FourthBookOfferDomain? = null

    /**
     * Set once by onContentFirstVisible so the performance tracks are stopped only on the first
     * visible render.
     */
    var contentShown = false
    /**
     * Set for the length of onLandingBannerClick so a nested call during it returns at once.
     */
    var landingBannerClickInProgress = false

    init {
        // Started before any loading is launched, so the time stopped in onContentFirstVisible
        // covers the whole load.
        checkoutPerformanceTracker.startCompletionLoadTimeTrack()
        launch(block = CheckoutCompletionViewModelSubscribeToFourthBookOfferFlowClosure(this))
        // Postponed-status updates are collected on the io dispatcher, unlike the offer flow
        // above, which uses launch's default.
        launch(
            coroutineDispatcherProvider.io(),
            block = CheckoutCompletionViewModelSubscribeToBookPostponedStatusUpdateClosure(this),
        )
        // Paired with removeDelegate in onCleared; without that the manager would keep calling a
        // cleared ViewModel.
        downloadManager.addDelegate(this)
        // The first load is forced; reloads after promo activation pass false instead.
        loadScreen(forceLoad = true)
    }

    /**
     * The screen starts in Loading until a load closure sets another state.
     */
    override fun createInitialState(): CheckoutCompletionUiState = CheckoutCompletionUiState.Loading

    override fun onCleared() {
        downloadManager.removeDelegate(this)
        super.onCleared()
    }

    /**
     * Each call launches a new load closure; earlier ones are not cancelled here, so overlapping
     * calls run side by side.
     */
    internal fun loadScreen(forceLoad: Boolean) {
        launch(block = CheckoutCompletionViewModelLoadScreenClosure(forceLoad, this))
    }

    internal suspend fun getPromoNextBook(): PromoNextBookUiModel? {
        // Returns null when the feature is off, when there is no order id or the promotion request
        // fails, or when no MANUAL_SECOND_PURCHASE_DISCOUNT promotion exists.
        if (!isPromoNextBookActiveUseCase()) return null
        val promotion = getOrderPromotionInfo()
            ?.firstOrNull { it.type == PromotionTypeDomain.MANUAL_SECOND_PURCHASE_DISCOUNT }
            ?: return null
        // validity end comes as a UTC timestamp string; unparsable values become 0
        val validTill = promotion.validTill.formatAsDate(
            "yyyy-MM-dd'T'HH:mm:ss",
            timeZone = TimeZone.getTimeZone("UTC"),
        )?.time ?: 0L
        // validTill is epoch milliseconds, or 0 when the date could not be parsed.
        return PromoNextBookUiModel(
            promotion.type,
            validTill,
            promotion.isActivated,
            promotion.discountPercent,
        )
    }

    internal suspend fun getSelectGiftBooks(
        artId: Long,
        offer: FourthBookOfferUiModel,
    ): ImmutableList<ArtSliderTileItem>? {
        // Only ChooseGift fetches books, on io, and that result may be null; PreGift and every
        // other offer give an empty list.
        return when (offer) {
            is FourthBookOfferUiModel.ChooseGift -> withContext(
                coroutineDispatcherProvider.io(),
                CheckoutCompletionViewModelGetSelectGiftBooksClosure2(this, artId),
            )
            is FourthBookOfferUiModel.PreGift -> persistentListOf()
            else -> persistentListOf()
        }
    }

    internal fun updatePostponedStatus(
        bookItems: ImmutableList<ArtSliderTileItem>,
        info: BookPostponedStatusUpdateInfo,
    ): ImmutableList<ArtSliderTileItem> {
        // Every tile whose hubId equals info.bookId gets the new flag; for bookId 5 with
        // isPostponed true, tiles with hubId 5 become postponed and all others are returned
        // unchanged.
        return bookItems.map { bookItem ->
            if (bookItem.hubId == info.bookId) {
                bookItem.copy(
                    postponedState = bookItem.postponedState.copy(isPostponed = info.isPostponed),
                )
            } else {
                bookItem
            }
        }.toImmutableList()
    }

    suspend fun getOrderPromotionInfo(): List<PromotionDomain>? {
        val orderId = args.orderId
        // Without an order id there is nothing to ask for, so null is returned.
        if (orderId == null) return null
        // A Left result also turns into null, so callers see a failed request and a missing
        // promotion list the same way.
        return getOrderPromotionInfoUseCase(orderId.toInt())
            .rightOrNull()
            ?.promotions
    }

    /**
     * Only the first call stops both tracks; later calls do nothing.
     */
    fun onContentFirstVisible() {
        if (!contentShown) {
            contentShown = true
            checkoutPerformanceTracker.stopCompletionLoadTimeTrack()
            checkoutPerformanceTracker.stopCompletionRenderTimeTrack()
        }
    }

    fun onRetryButtonClick() {
        loadScreen(forceLoad = true)
    }

    /**
     * An already activated promo only logs SelectBook; otherwise the screen shows Loading, logs
     * ActivateSecond20 and tries to activate.
     */
    fun onPromoBlockClick(promotion: String, isActivated: Boolean) {
        if (isActivated) {
            checkoutCompletionAnalytics.onButtonClicked(CheckoutCompletionClickBlock.SelectBook)
        } else {
            launch(coroutineDispatcherProvider.io()) {
                // Loading is set before the request so the screen reflects the pending activation.
                setState(CheckoutCompletionUiState.Loading)
                checkoutCompletionAnalytics.onButtonClicked(CheckoutCompletionClickBlock.ActivateSecond20)
                // The raw promotion string is converted to a PromotionType; both outcomes reload
                // the screen without forcing it.
                when (activatePromotionUseCase(PromotionType.fromString(promotion))) {
                    is Either.Left -> {
                        // TODO: show activation error
                        loadScreen(forceLoad = false)
                    }
                    is Either.Right -> {
                        loadScreen(forceLoad = false)
                    }
                }
            }
        }
    }

    fun onGoToMyBooksClick() {
        navigator.openMyBooks()
    }

    fun onFavouriteClick(bookItem: ArtSliderTileItem) {
        launch {
            // Toggles the tile's postponed state, tagged with OrderDone as the source.
            togglePostponedStatusForArtSliderItemScenario(
                artSliderTileItem = bookItem,
                sourceInternal = SourceInternal.OrderDone,
                extraParamsForFavoriteEvent = null,
                responseModelTag = null,
                responseModelName = null,
            )
        }
    }

    override fun onDownloadCompleted(bookId: Long) {
        // The base delegate behaviour runs first for every finished download.
        super.onDownloadCompleted(bookId)

        if (bookId == args.artId) {
            // TODO: update book ui item state
        }
    }

    fun onFourBookOfferTermsClick() {
        navigator.openFourBookDialog()
    }

    fun onLandingBannerClick(banner: CheckoutCompletionLandingBanner) {
        if (landingBannerClickInProgress) return
        landingBannerClickInProgress = true
        // Analytics is logged only when customTabsOpen reports that the banner URL was opened.
        if (customTabsOpen(banner.url)) {
            // The when covers both banner values, READER and TV, each mapped to its own click
            // block.
            val block = when (banner) {
                CheckoutCompletionLandingBanner.READER ->
                    CheckoutCompletionClickBlock.LandingAppsReader
                CheckoutCompletionLandingBanner.TV ->
                    CheckoutCompletionClickBlock.LandingAppsTv
            }
            checkoutCompletionAnalytics.onButtonClicked(block)
        }
        // The flag is cleared after the open attempt whether or not it succeeded.
        landingBannerClickInProgress = false
    }

    /**
     * Removes the loyalty-program block from the Data state; in any other state nothing changes.
     */
    fun onPhoneNumberWasAttached() {
        launch {
            (currentStateValue as? CheckoutCompletionUiState.Data)?.let {
                setState(
                    it.copy(
                        loyaltyProgram = null,
                    )
                )
            }
        }
    }
}
