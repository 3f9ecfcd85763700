/*
 * Backs a paper-book cover gallery: on creation it builds the list of cover image URLs and an
 * optional buy-button price label, and separately loads the detailed book record. UI state reaches
 * collectors through uiState once the first state is emitted, while one-off navigation requests go
 * out through uiAction. The detailed book loaded in init is shared by the slide analytics, the
 * buy-click analytics and the purchase step, and each of them skips its work while it is still
 * null. A buy click picks one path from the account state: auth, phone attachment, or closing the
 * gallery and starting the purchase.
 */
package ru.calvovel.android.paper.gallery.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookinfo.domain.usecase.GetArtAdditionalCoversUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.RalvaNoSource
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.paper.PaperGalleryArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.paper.gallery.analytics.PaperGalleryAnalytics
import ru.calvovel.android.purchasecommon.di.PurchaseDependencyProvider
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.resourceprovider.R
import ru.calvovel.android.resourceprovider.ResourceProvider

class PaperGalleryViewModel(
    private val args: PaperGalleryArgs,
    private val savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val getArtAdditionalCoversUseCase: GetArtAdditionalCoversUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val paymentsUtilsKt: PaymentsUtilsKt,
    private val appNavigator: AppNavigator,
    private val getAccountInfoUseCase: GetAccountInfoUseCase,
    private val formattedPhoneScenario: FormattedPhoneScenario,
    private val purchaseDependencyProvider: PurchaseDependencyProvider,
    private val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoFoundationScenario,
    private val analytics: PaperGalleryAnalytics,
    private val bookCoverUrlGenerator: BookCoverUrlGenerator,
) : ViewModel() {

    /**
     * Set by the second coroutine in init, so it stays null until that load finishes; callers read
     * it without waiting.
     */
    private var detailedBook: DetailedBookDomain? = null

    private val uiActionFlow = MutableSharedFlow<PaperGalleryUiAction>()
    val uiAction: SharedFlow<PaperGalleryUiAction> = uiActionFlow

    private val uiStateFlow: MutableStateFlow<PaperGalleryUiState?> = MutableStateFlow(null)
    /**
     * filterNotNull hides the initial null, so collectors receive nothing until init emits the
     * first real state.
     */
    val uiState: Flow<PaperGalleryUiState> = uiStateFlow.filterNotNull()

    init {
        // Runs at the same time as the detailed-book load below, so the gallery can appear before
        // that load completes.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val coverLinkJpg =
                bookCoverUrlGenerator.generateHighQualityImageUrl(args.artId).coverUrlJpg
            // Additional covers come as paths relative to the CDN host
            val additionalCovers = getArtAdditionalCoversUseCase.invoke(args.artId).map {
                "https://cdn.bookstore.example$it"
            }
            // The main cover goes first, but only when the generator returns a JPG URL; a null
            // cover with two additional paths gives a list of just those two URLs.
            val covers = buildList {
                if (coverLinkJpg != null) {
                    add(coverLinkJpg)
                }
                addAll(additionalCovers)
            }
            // A null price gives a null label, and build may also return null, so the UI state can
            // carry no price text.
            val priceString = args.price?.let {
                paymentsUtilsKt.getBookPriceTextBuilder()
                    .setPrice(it.toFloat())
                    .setStartText(resourceProvider.getString(R.string.action_buy))
                    .build(null)
                    ?.toString()
            }
            uiStateFlow.emit(PaperGalleryUiState(covers, priceString))
        }
        // Has no dispatcher argument, so it runs on viewModelScope's own dispatcher, unlike the
        // I/O launch above.
        viewModelScope.launch() {
            detailedBook = getDetailedCardBookInfoFoundationScenario.invoke(
                args.artId,
                RequestDataStrategy.CACHE_OR_NETWORK,
            )
        }
    }

    fun onGallerySlide() {
        val wasSlideAnalyticsEventSent =
            savedStateHandle.get<Boolean>(WAS_SLIDE_ANALYTICS_EVENT_SENT)
        // The flag lives in SavedStateHandle, so the slide event is attempted at most once per
        // saved state, even after recreation. The flag is set whether or not the book has loaded.
        if (wasSlideAnalyticsEventSent == null || wasSlideAnalyticsEventSent == false) {
            savedStateHandle[WAS_SLIDE_ANALYTICS_EVENT_SENT] = true
            detailedBook?.let {
                analytics.onGallerySlide(it)
            }
        }
    }

    /**
     * Click analytics fire at once, before the account lookup, and only if the book is already
     * loaded.
     */
    fun onBuyButtonClicked() {
        detailedBook?.let { analytics.onBuyButtonClick(it) }
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val user = getAccountInfoUseCase.getValue()
            val phoneNumber = user?.phone
            val isPhoneConfirmed = user?.isPhoneConfirmed == true
            val isAutoAccount = user?.isAutoUser == true

            // The checks run in order: an account problem goes to auth before any phone check is
            // made.
            when {
                // No account, or an auto account, opens auth in the login state.
                user == null || isAutoAccount -> {
                    val authArgs = StartAuthArgs(
                        SourceInternal.Gallery,
                        null,
                        null,
                        AuthDefaultState.Login,
                        true,
                    )
                    uiActionFlow.emit(PaperGalleryUiAction.OpenAuth(authArgs))
                }

                phoneNumber == null || !isPhoneConfirmed -> {
                    // Missing parts are passed as empty strings, and a failed formatting result
                    // becomes null through rightOrNull.
                    val attachArgs = RalvaNoArgs(
                        formattedPhoneScenario(
                            user?.phoneCountryCode.orEmpty(),
                            phoneNumber.orEmpty(),
                        ).rightOrNull(),
                        SourceInternal.Gallery,
                        false,
                        RalvaNoSource.PAPER,
                    )
                    uiActionFlow.emit(PaperGalleryUiAction.OpenRalvaNo(attachArgs))
                }

                else -> {
                    detailedBook?.let {
                        // Navigation and the purchase call run on the UI dispatcher. The gallery
                        // is closed first, then the purchase is started with the gallery added to
                        // the source history.
                        withContext(coroutineDispatcherProvider.ui()) {
                            appNavigator.back()
                            purchaseDependencyProvider.purchasePaperArt(
                                it.hubId,
                                SourceInternal.Gallery
                                    .asHistory(args.sourceInternalHistory)
                            )
                        }
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * SavedStateHandle key for the one-time slide analytics flag.
         */
        const val WAS_SLIDE_ANALYTICS_EVENT_SENT = "was_slide_analytics_event_sent"
    }
}
