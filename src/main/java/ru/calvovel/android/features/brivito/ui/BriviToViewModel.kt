/*
 * Runs a popup that offers a book together with a subscription plan whose duration is 1. On
 * creation it logs a view event, then on the IO dispatcher loads the book and the plan list. It
 * keeps both for the purchase handlers and emits a Data state with formatted prices only when both
 * were found; otherwise the state stays Loading. UI callbacks change the back-dialog and checkbox
 * flags by copying the current Data. Both purchase handlers log an event, save the checkbox
 * choice, navigate back and then pass the purchase to the purchase provider.
 */
package ru.calvovel.android.features.brivito.ui

import ru.calvovel.android.subscription.ui.adapters.plans.model.DurationTermUiType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.subscription.BriviToArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.features.brivito.analytics.BriviToAnalytics
import ru.calvovel.android.features.brivito.ui.BriviToUiState.Data
import ru.calvovel.android.features.brivito.ui.BriviToUiState.Loading
import ru.calvovel.android.pricemapper.BookCurrencyProvider
import ru.calvovel.android.pricemapper.formatters.PriceFormatter
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.subscription.common.domain.usecase.IsIntroductoryPeriodEnabledUseCase
import ru.calvovel.android.subscription.common.domain.usecase.SetBriviToDontShowAgainStatusUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.GetSubscriptionPlansScenario
import ru.calvovel.android.subscription.litres.domain.usecase.SubscriptionPlansRequestType
import ru.calvovel.android.core.models.domain.DurationTermDomain
import ru.calvovel.android.core.models.domain.IntroductoryPeriodDomain

class BriviToViewModel(
    private val args: BriviToArgs,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getBookUseCase: GetBookUseCase,
    private val getSubscriptionPlansScenario: GetSubscriptionPlansScenario,
    private val setBriviToDontShowAgainStatusUseCase: SetBriviToDontShowAgainStatusUseCase,
    private val priceFormatter: PriceFormatter,
    private val currencyProvider: BookCurrencyProvider,
    private val briviToAnalytics: BriviToAnalytics,
    private val appAnalytics: AppAnalytics,
    private val appNavigator: AppNavigator,
    private val purchaseDependencyProvider: PurchaseDependencyProvider,
    private val isIntroductoryPeriodEnabledUseCase: IsIntroductoryPeriodEnabledUseCase,
) : ViewModel() {

    /**
     * Starts as Loading; only the init coroutine replaces it with Data, and the callbacks below
     * act only once it holds Data.
     */
    private val mutableUiState = MutableStateFlow<BriviToUiState>(Loading)
    val uiStateFlow: StateFlow<BriviToUiState> = mutableUiState

    private val mutableNavigationFlow = MutableSharedFlow<BriviToNavigationAction>()
    val navigationFlow: SharedFlow<BriviToNavigationAction> = mutableNavigationFlow

    /**
     * Both stay null until the init coroutine finishes; the purchase handlers return without
     * effect while they are null.
     */
    private var selectedBook: MiniBookDomain? = null
    private var selectedTariffId: Int? = null

    init {
        briviToAnalytics.trackBriviToEvent(
            "trial_bundle_offer_popup_view",
            mapOf("source_internal" to ((SourceInternal.SaleBlock as SourceInternal?)?.nameParam ?: "trial_bundle")),
        )

        // Loading runs off the main thread, so the fields and the state are filled in
        // asynchronously after construction.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val book = getBookUseCase(
                args.artId,
                RequestDataStrategy.CACHE_OR_NETWORK,
            )
            // Stored before the plan check, so buying the book alone works even when no plan
            // matches and the state remains Loading.
            selectedBook = book

            // Only the plan with a duration of 1 is offered
            val plan = getSubscriptionPlansScenario
                .invoke(SubscriptionPlansRequestType.OLD_PLANS)
                .rightOrNull()
                ?.firstOrNull { it.duration == 1 }
            // Null when the request fails or no plan has duration 1, which makes the subscription
            // purchase a no-op.
            selectedTariffId = plan?.tariffId

            // If either value is missing, no state is emitted and the screen keeps showing
            // Loading.
            if (book != null && plan != null) {
                val currency = currencyProvider.currency
                val formattedBookPrice = priceFormatter.concatPriceWithCurrency(
                    book.bookPrice,
                    currencyProvider.currency,
                )
                // The renewal text inside the book model comes from the price passed in the
                // navigation args, not from the plan.
                val formattedRenewalPrice = priceFormatter.concatPriceWithCurrency(
                    args.price,
                    currencyProvider.currency,
                )
                // A plan without a prolong price gives an empty renewalPrice string instead of
                // null.
                val formattedPrice = plan.prolongPrice?.let {
                    priceFormatter.concatPriceWithCurrency(
                        it.toFloat(),
                        currency,
                    )
                }.orEmpty()

                mutableUiState.emit(
                    Data(
                        bookUiModel = DiscountedBookUiModel(
                            book.hubId,
                            book.title,
                            book.authors,
                            book.coverUrl,
                            formattedBookPrice,
                            formattedRenewalPrice,
                        ),
                        renewalPrice = formattedPrice,
                        isDontShowAgainChecked = false,
                        shouldShowBackDialog = false,
                        introductoryPeriod = if (isIntroductoryPeriodEnabledUseCase()) {
                            // The introductory period appears only when the feature check returns
                            // true and the plan carries one; otherwise it is null.
                            plan.introductoryPeriod?.toUiModel()
                        } else {
                            null
                        },
                    ),
                )
            }
        }
    }

    /**
     * Does nothing while Loading or when the box is unchecked, so the status is written only for a
     * positive choice.
     */
    fun persistDontShowAgainIfChecked() {
        val state = uiStateFlow.value as? Data ?: return
        if (state.isDontShowAgainChecked) {
            setBriviToDontShowAgainStatusUseCase()
        }
    }

    fun onBackClick() {
        val state = uiStateFlow.value as? Data ?: return
        // Each back press flips the dialog flag: false becomes true and logs the alert-view event,
        // true becomes false with no event.
        val newState = !state.shouldShowBackDialog
        if (newState) {
            briviToAnalytics.trackBriviToEvent(
                "trial_bundle_offer_choose_alert_view",
                mapOf("source_internal" to "trial_bundle"),
            )
        }

        mutableUiState.update {
            state.copy(shouldShowBackDialog = newState)
        }
    }

    fun onDontShowAgainChecked(isChecked: Boolean) {
        // Ignored while Loading, so the checkbox state is never stored outside Data.
        val state = uiStateFlow.value as? Data ?: return
        briviToAnalytics.trackBriviToEvent(
            if (isChecked) {
                "trial_bundle_offer_dismiss_click"
            } else {
                "trial_bundle_offer_dismiss_unclick"
            },
            mapOf("source_internal" to "trial_bundle"),
        )

        mutableUiState.update {
            state.copy(isDontShowAgainChecked = isChecked)
        }
    }

    fun onPurchaseBookClick() {
        val book = selectedBook ?: return
        briviToAnalytics.trackBriviToEvent(
            "trial_bundle_offer_only_book_click",
            mapOf("source_internal" to "trial_bundle"),
        )
        // Runs before navigating back, so it reads the checkbox value from the current Data state.
        persistDontShowAgainIfChecked()

        appNavigator.back()
        // Records the hub id of the loaded book, whereas the subscription path below records the
        // art id from the args.
        appAnalytics.setActionFromFullcard(book.hubId)
        purchaseDependencyProvider.purchaseTheBook(book, args.sourceInternalHistory)
    }

    fun onPurchaseWithSubscriptionClick() {
        val book = selectedBook ?: return
        // Needs both the book and a matching plan, unlike the book-only purchase, which needs just
        // the book.
        val tariffId = selectedTariffId ?: return
        briviToAnalytics.trackBriviToEvent(
            "trial_bundle_offer_accept",
            mapOf("source_internal" to "trial_bundle"),
        )
        persistDontShowAgainIfChecked()

        appNavigator.back()
        appAnalytics.setActionFromFullcard(args.artId)
        purchaseDependencyProvider.purchaseBriviTo(
            book.hubId,
            tariffId,
            args.sourceInternalHistory,
        )
    }

    companion object
}

/**
 * Copies the period's value unchanged and converts only its term to the UI type.
 */
private fun IntroductoryPeriodDomain.toUiModel(): IntroductoryPeriodDurationUiModel {
    return IntroductoryPeriodDurationUiModel(value, term.toUiType())
}

internal fun DurationTermDomain.toUiType(): DurationTermUiType {
    // Maps each domain term to the UI term with the same name; because `when` is used as an
    // expression, it must cover every DurationTermDomain value.
    return when (this) {
        DurationTermDomain.DAY -> DurationTermUiType.DAY
        DurationTermDomain.MONTH -> DurationTermUiType.MONTH
    }
}
