/*
 * Drives the screen shown after checkout completes, and keeps its state as a
 * CheckoutCompletionUiState that starts as Loading. Init starts the fourth-book offer
 * subscription, registers the view model as a download delegate and runs the first load. Every
 * reload goes through loadScreen, which starts a closure with the isFirstLoading flag. Click
 * handlers mostly hand off to the navigator. Activating a promotion sets Loading, calls the use
 * case on the io dispatcher and reloads. getPromoNextBook and getSelectGiftBooks build the data
 * that feeds the screen, and onCleared undoes the delegate registration.
 */
package ru.calvovel.android.checkout.completion.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import java.util.TimeZone
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.analytics.di.CheckoutCompletionAnalytics
import ru.calvovel.android.analytics.models.CheckoutCompletionClickBlock
import ru.calvovel.android.book.promotion.domain.usecase.ActivatePromotionUseCase
import ru.calvovel.android.book.promotion.domain.usecase.IsPromoNextBookActiveUseCase
import ru.calvovel.android.book.promotion.presentation.model.PromoNextBookUiModel
import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.checkout.completion.domain.usecase.GetCollectionBooksUseCase
import ru.calvovel.android.checkout.completion.domain.usecase.GetOrderPromotionInfoUseCase
import ru.calvovel.android.checkout.completion.navigator.CheckoutCompletionNavigator
import ru.calvovel.android.checkout.completion.presentation.model.CheckoutCompletionArgs
import ru.calvovel.android.checkout.completion.presentation.model.FourthBookOfferUiModel
import ru.calvovel.android.commons.extensions.formatAsDate
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.PromotionDomain
import ru.calvovel.android.core.models.book.domain.PromotionTypeDomain
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.network.foundation.models.purchase.PromotionType
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferFlowUseCase
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferUseCase
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramActiveUseCase

class CheckoutCompletionViewModel(
    private val downloadManager: LTBookDownloadManager,
    val args: CheckoutCompletionArgs,
    val navigator: CheckoutCompletionNavigator,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    val getFourthBookOfferUseCase: GetFourthBookOfferUseCase,
    val getCollectionBooksUseCase: GetCollectionBooksUseCase,
    val isLoyaltyProgramActiveUseCase: IsLoyaltyProgramActiveUseCase,
    val artSliderItemMapper: ArtSliderItemMapper,
    val isPromoNextBookActiveUseCase: IsPromoNextBookActiveUseCase,
    val getFourthBookOfferFlowUseCase: GetFourthBookOfferFlowUseCase,
    val getOrderPromotionInfoUseCase: GetOrderPromotionInfoUseCase,
    val activatePromotionUseCase: ActivatePromotionUseCase,
    val checkoutCompletionAnalytics: CheckoutCompletionAnalytics
) : BaseViewModel<CheckoutCompletionUiState>(), LTBookDownloadManager.Delegate {

    /**
     * While this is null, onSelectGiftClick does nothing, so no navigation happens.
     */
    var fourthBookOffer: FourthBookOfferDomain? = null

    /**
     * The order is subscription, then delegate registration, then the first load with
     * isFirstLoading true, which onRetryButtonClick repeats.
     */
    init {
        launch(block = CheckoutCompletionViewModelSubscribeToFourthBookOfferFlowClosure(this))
        // This is paired with removeDelegate in onCleared, so the registration lasts exactly as
        // long as the view model.
        downloadManager.addDelegate(this)
        loadScreen(isFirstLoading = true)
    }

    override fun createInitialState(): CheckoutCompletionUiState =
        CheckoutCompletionUiState.Loading

    override fun onCleared() {
        downloadManager.removeDelegate(this)
        super.onCleared()
    }

    fun onCloseClick() {
        navigator.back()
    }
    fun onRecommendationsClick() {
        navigator.openRecommendationsBookList()
    }

    fun onLastViewedClick() {
        navigator.openLastViewedBookList()
    }

    fun onSelectGiftClick() {
        // A null collectionId is passed as -1L, so the navigator always receives a number.
        fourthBookOffer?.let { offer ->
            navigator.openSelectGiftBookList(offer.collectionId ?: -1L)
        }
    }

    fun onFourBookOfferTermsClick() {
        navigator.openFourBookDialog()
    }

    fun onPromoBlockClick(
        promotion: String,
        isActivated: Boolean
    ) {
        // An activated promotion only navigates and logs SelectBook. An inactive one is activated
        // first and is then shown again after a reload.
        if (isActivated) {
            navigator.openRecommendationsBookList()
            checkoutCompletionAnalytics.onButtonClicked(CheckoutCompletionClickBlock.SelectBook)
        } else {
            launch(coroutineDispatcherProvider.io()) {
                // Loading is set before the use case runs, so the screen shows progress while the
                // request is pending.
                setState(CheckoutCompletionUiState.Loading)
                checkoutCompletionAnalytics.onButtonClicked(CheckoutCompletionClickBlock.ActivateSecond20)
                // Both fold branches reload with isFirstLoading false, so a failed activation and
                // a successful one lead to the same refresh.
                activatePromotionUseCase(PromotionType.fromString(promotion)).fold(
                    ifLeft = {
                        loadScreen(isFirstLoading = false)
                    },
                    ifRight = {
                        loadScreen(isFirstLoading = false)
                    }
                )
            }

        }
    }

    fun onGoToMyBooksClick() {
        navigator.openMyBooks()
    }

    fun onBookItemClick(bookItem: ArtSliderTileItem) {
        navigator.openBookCard(bookItem.hubId)
    }

    fun onPhoneNumberWasAttached() {
        launch {
            (currentStateValue as? CheckoutCompletionUiState.Data)?.let {
                // This only takes effect when the current state is Data, where it clears the first
                // copy parameter to null. Other states stay unchanged.
                setState(it.copy(null))
            }
        }
    }

    fun onRetryButtonClick() {
        loadScreen(isFirstLoading = true)
    }

    internal fun loadScreen(isFirstLoading: Boolean) {
        launch(block = CheckoutCompletionViewModelLoadScreenClosure(isFirstLoading, this))
    }

    /**
     * Only ChooseGift loads books, on the io dispatcher with artId. PreGift and every other
     * variant give an empty list without any call.
     */
    internal suspend fun getSelectGiftBooks(
        artId: Long,
        offer: FourthBookOfferUiModel
    ): ImmutableList<ArtSliderTileItem> = when (offer) {
        is FourthBookOfferUiModel.ChooseGift -> withContext(
            coroutineDispatcherProvider.io(),
            CheckoutCompletionViewModelGetSelectGiftBooksClosure2(this, artId)
        )
        is FourthBookOfferUiModel.PreGift -> persistentListOf()
        else -> persistentListOf()
    }

    override fun onDownloadCompleted(bookId: Long) {
        super.onDownloadCompleted(bookId)
        args.artId
    }

    /**
     * Returns null when the feature is inactive, when order promotions are unavailable, or when
     * none has type MANUAL_SECOND_PURCHASE_DISCOUNT. If several match, the first one is used.
     */
    internal suspend fun getPromoNextBook(): PromoNextBookUiModel? {
        if (!isPromoNextBookActiveUseCase.invoke()) {
            return null
        }

        val promotion = getOrderPromotionInfo()?.firstOrNull {
            it.type == PromotionTypeDomain.MANUAL_SECOND_PURCHASE_DISCOUNT
        } ?: return null

        // validTill is parsed with the given pattern in UTC. If formatAsDate yields null,
        // validUntil falls back to 0L.
        val validUntil = promotion.validTill.formatAsDate(
            format = "yyyy-MM-dd'T'HH:mm:ss",
            timeZone = TimeZone.getTimeZone("UTC")
        )?.time ?: 0L

        return PromoNextBookUiModel(
            type = promotion.type,
            validUntil = validUntil,
            isActivated = promotion.isActivated,
            discountPercent = promotion.discountPercent
        )
    }

    /**
     * With no orderId, the use case is never called. A Left result also becomes null through
     * rightOrNull, so callers cannot tell a missing order from a failed request.
     */
    suspend fun getOrderPromotionInfo(): List<PromotionDomain>? {
        val orderId = args.orderId ?: return null
        return getOrderPromotionInfoUseCase(orderId)
            .rightOrNull()
            ?.promotions
    }

    /**
     * distinctUntilChanged runs before filterNotNull, so a null between equal offers still counts
     * as a change. For example, A, null, A reaches the collector as A, A and triggers two reloads.
     */
    private fun subscribeToFourthBookOfferFlow() {
        viewModelScope.launch {
            getFourthBookOfferFlowUseCase()
                .distinctUntilChanged()
                .filterNotNull()
                .collect(
                    FourthBookOfferCollector(
                        model = this@CheckoutCompletionViewModel
                    )
                )
        }
    }

    /**
     * The emitted offer itself is not read; each emission only triggers a reload with
     * isFirstLoading false.
     */
    class FourthBookOfferCollector(
        private val model: CheckoutCompletionViewModel,
    ) : FlowCollector<FourthBookOfferDomain> {
        override suspend fun emit(value: FourthBookOfferDomain) {
            model.loadScreen(isFirstLoading = false)
        }

    }
}
