/*
 * Drives a screen that lists purchase and reading offers for one book. On creation it loads the
 * book's detailed info on the IO dispatcher, turns the offers passed in args into display items,
 * and publishes them with one selected item through uiStateFlow. If the load fails or no item can
 * be built, it shows an error snackbar and emits CloseScreen on navigationFlow instead.
 * onItemSelected, onBuyButtonClick and onDismissTakeByBelverexDialog cast the state to Data, so
 * they must only run after loading has published it. A buy click maps the chosen item back to an
 * args offer of the matching type, then starts a purchase, login, gift-by-token, reading or dialog
 * flow, each needing the loaded book.
 */
package ru.calvovel.android.dravazo.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.dravazo.di.DravaZoDependencyProvider
import ru.calvovel.android.dravazo.domain.DravaZoBookInfoImplCreator
import ru.calvovel.android.dravazo.domain.analytic.DravaZoListAnalytic
import ru.calvovel.android.dravazo.domain.scenario.AreNewSubscriptionPlansOnBookCardActiveScenario
import ru.calvovel.android.dravazo.domain.scenario.GetDravaZoFullInfoScenario
import ru.calvovel.android.dravazo.domain.usecase.SendInvalidDravaZoInfoUseCase
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.MoreInfoClickable
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.SecondaryDravaZoItemListFactory
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.dravazo.DravaZoListArgs
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.core.models.domain.dravazo.getSubscriptionTariffIdFromOffer
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.purchases.common.domain.scenario.IsPurchaseActionsAvailableScenario
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.domain.usecase.GetBriviToSaleAvailabilityUseCase

class DravaZoListViewModel(
    @JvmField val args: DravaZoListArgs,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val secondaryDravaZoItemListFactory: SecondaryDravaZoItemListFactory,
    private val purchaseDependencyProvider: PurchaseDependencyProvider,
    private val dravaZoDependencyProvider: DravaZoDependencyProvider,
    private val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoFoundationScenario,
    private val resourceProvider: ResourceProvider,
    private val dravaZoListAnalytic: DravaZoListAnalytic,
    private val appAnalytics: AppAnalytics,
    private val subscriptionAnalytics: SubscriptionAnalytics,
    private val authProvider: AuthProvider,
    private val accountProvider: AccountProvider,
    private val areNewSubscriptionPlansOnBookCardActiveScenario: AreNewSubscriptionPlansOnBookCardActiveScenario,
    private val isPurchaseActionsAvailableScenario: IsPurchaseActionsAvailableScenario,
    private val appNavigator: AppNavigator,
    private val showDialogUseCase: ShowDialogUseCase,
    private val snackbarDependencyProvider: SnackbarDependencyProvider,
    private val getBriviToSaleAvailabilityUseCase: GetBriviToSaleAvailabilityUseCase,
    private val sendInvalidDravaZoInfoUseCase: SendInvalidDravaZoInfoUseCase,
    private val dravaZoBookInfoImplCreator: DravaZoBookInfoImplCreator
) : ViewModel() {

    /**
     * Holds Initial until initDravaZoListState publishes Data, and afterwards Data. A call that
     * casts it to Data while it is still Initial throws ClassCastException.
     */
    private val mutableUiState: MutableStateFlow<DravaZoListState> = MutableStateFlow(DravaZoListState.Initial)
    val uiStateFlow: StateFlow<DravaZoListState> = mutableUiState

    /**
     * Created with no replay or buffer, so emit waits for current collectors, and an action
     * emitted while nothing collects is dropped rather than kept for a later collector.
     */
    private val mutableNavigationFlow: MutableSharedFlow<NavigationAction> = MutableSharedFlow()
    val navigationFlow: SharedFlow<NavigationAction> = mutableNavigationFlow

    /**
     * Built once on first use, which here is only handlePpd. The other purchase paths build a
     * fresh BookCard history each time.
     */
    private val sourceInternalHistory: SourceInternalHistory by lazy {
        SourceInternal.BookCard().asHistory()
    }

    /**
     * Set once in initDravaZoListState after a successful load. It stays null while loading is
     * pending and after a failed load, so the click handlers that read it through ?.let do nothing
     * in those cases.
     */
    private var detailedBook: DetailedBookDomain? = null

    init {
        System.currentTimeMillis()
        // The book lookup runs on the IO dispatcher, and the result reaches the UI only through
        // the StateFlow update, which is atomic whatever thread calls it.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            initDravaZoListState()
        }
    }

    private suspend fun initDravaZoListState() {
        // Only the first offer flagged as preferred is used, and it is compared by equality in the
        // mapNotNull below.
        val preferredDravaZo = args.secondaryDravaZoList.find { it.isPreferred }
        val offerList = mutableListOf<DravaZoItem>()
        // The item built from the preferred offer is recorded while offerList is built, so the
        // selected index is taken in offerList itself; -1 means no preferred item was built.
        var preferredItem: DravaZoItem? = null
        val detailedBook = getDetailedCardBookInfoFoundationScenario.invoke(
            args.artId,
            RequestDataStrategy.CACHE_OR_NETWORK
        )
        // On a failed load the detailedBook field stays null, so
        // sendInvalidDravaZoNonFatalIfListIsEmpty would send nothing. This path does not call it
        // anyway and goes straight to the message and close.
        if (detailedBook == null) {
            snackbarDependencyProvider.showMessage(
                resourceProvider.getString(R.string.book_list_error_unknown)
            )
            closeScreen()
            return
        } else {
            this.detailedBook = detailedBook
        }
        // MegafonOneClick offers never become items, and the factory may return null for any other
        // offer, which drops it silently. For example, args [A MegafonOneClick, B preferred, C]
        // give offerList [B', C'] with preferredItem B'.
        offerList.addAll(
            args.secondaryDravaZoList
                .filterNot { it.type is SecondaryDravaZoTypeDomain.MegafonOneClick }
                .mapNotNull { offer ->
                    secondaryDravaZoItemListFactory.create(offer, detailedBook)
                        ?.also { if (offer == preferredDravaZo) preferredItem = it }
                }
        )
        // The list can be empty even when args held offers, because of the filter and the null
        // results above. That case is reported, then the screen is closed and no Data state is
        // published.
        if (offerList.isEmpty()) {
            sendInvalidDravaZoNonFatalIfListIsEmpty()
            snackbarDependencyProvider.showMessage(
                resourceProvider.getString(R.string.book_list_error_unknown)
            )
            closeScreen()
            return
        }
        // indexOf uses equality, so it returns the first equal item. In the example above it gives
        // 0. If the preferred offer built no item, preferredItem is null and the index becomes -1.
        val selectedItemIndex = preferredItem?.let { offerList.indexOf(it) } ?: -1
        // The sales block view event is sent whenever args contain a preferred offer, even if that
        // offer produced no item. It carries the full unfiltered offer list.
        if (preferredDravaZo != null) {
            dravaZoListAnalytic.sendSalesBlockViewEvent(detailedBook, preferredDravaZo, args.secondaryDravaZoList.toList())
        }
        // If the state is already Data, only the offers are replaced and the current selection and
        // other fields are kept. From Initial a new Data is built, with the last two constructor
        // arguments passed as null.
        mutableUiState.update { currentState ->
            when (currentState) {
                is DravaZoListState.Data -> currentState.copy(offers = offerList.toImmutableList())
                DravaZoListState.Initial ->
                    DravaZoListState.Data(
                        offers = offerList.toImmutableList(),
                        selectedOffer = if (selectedItemIndex in offerList.indices) {
                            offerList[selectedItemIndex]
                        } else {
                            offerList[0]
                        },
                        null,
                        null
                    )
            }
        }
    }

    /**
     * Its only caller runs after the detailedBook field has been set, so the report is sent in
     * that case. If the field were null, nothing would be sent.
     */
    private suspend fun sendInvalidDravaZoNonFatalIfListIsEmpty() {
        detailedBook?.let { detailedBook ->
            sendInvalidDravaZoInfoUseCase(
                dravaZoBookInfoImplCreator.create(detailedBook),
                SendInvalidDravaZoInfoUseCase.Source.EMPTY_OFFER_LIST_ART_OFFER_LIST,
                GetDravaZoFullInfoScenario.Source.ART_OFFER_LIST,
                null
            )
        }
    }

    /**
     * Runs on viewModelScope's default dispatcher, so it can be called from the IO coroutine in
     * initDravaZoListState without switching threads first.
     */
    fun closeScreen() {
        viewModelScope.launch {
            mutableNavigationFlow.emit(NavigationAction.CloseScreen)
        }
    }

    /**
     * Emits CloseAndLogin. The collector of navigationFlow decides what closing and logging in
     * mean.
     */
    private fun openLogin() {
        viewModelScope.launch {
            mutableNavigationFlow.emit(NavigationAction.CloseAndLogin)
        }
    }

    /**
     * The list screen is closed first, and one unit of the belverex class is purchased.
     */
    private fun handleBuyBelverex(subscriptionClassId: Int) {
        appNavigator.back()
        purchaseDependencyProvider.purchaseBelverex(
            subscriptionClassId,
            1,
            source = SourceInternal.BookCard().asHistory()
        )
    }

    /**
     * Sets the full-card action for analytics before checking the class id. A type without a class
     * id ends the coroutine silently, with no login and no purchase.
     */
    private fun handleLoginOrBuyBelverex(book: DetailedBookDomain, type: SecondaryDravaZoTypeDomain) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            appAnalytics.setActionFromFullcard(book.hubId)
            val subscriptionClassId = getSubscriptionClassIdFromOffer(type) ?: return@launch
            // Only an authorized user who is not an auto user may buy. Everyone else is sent to
            // login.
            if (authProvider.isAuthorized() && !accountProvider.isAutoUser()) {
                handleBuyBelverex(subscriptionClassId)
            } else {
                openLogin()
            }
        }
    }

    /**
     * Launched on viewModelScope's default dispatcher. The availability check runs before any
     * navigation, so when it fails the list is not popped through appNavigator.
     */
    private fun handlePpd(book: DetailedBookDomain) {
        viewModelScope.launch {
            // When in-app purchase actions are unavailable the user is sent to login (as the
            // shortened offer flow does) and the current screen is closed.
            if (!isPurchaseActionsAvailableScenario()) {
                openLogin()
                return@launch
            }
            // The list is popped before the purchase starts, and the purchase uses the lazily
            // built sourceInternalHistory.
            appNavigator.back()
            appAnalytics.setActionFromFullcard(book.hubId)
            purchaseDependencyProvider.purchaseTheBook(book, sourceInternalHistory)
        }
    }

    /**
     * Applies the same authorization rule as handleLoginOrBuyBelverex and goes straight to
     * onConfirmTakeByBelverex. takeByBelverexDialogState is not set on this path.
     */
    private fun handleOffer() {
        viewModelScope.launch {
            if (authProvider.isAuthorized() && !accountProvider.isAutoUser()) {
                onConfirmTakeByBelverex()
            } else {
                openLogin()
            }
        }
    }

    /**
     * The analytics event needs the loaded book, but the landing or URL opens whether or not the
     * book has loaded.
     */
    fun onMoreInfoClick(item: MoreInfoClickable) {
        when (item) {
            is RegularOfferItem.BuyBelverexOfferItem -> {
                detailedBook?.let { detailedBook ->
                    dravaZoListAnalytic.sendOpenBelverexLandingEvent(detailedBook)
                }
                dravaZoDependencyProvider.openBelverexMiniLanding()
            }

            is RegularOfferItem.MegafonOneClickOfferItem -> {
                detailedBook?.let { detailedBook ->
                    dravaZoListAnalytic.sendOpenMegafonMoreDetailsEvent(detailedBook)
                }
                dravaZoDependencyProvider.openMegafonBuyOfertaUrl()
            }
        }
    }

    /**
     * Re-selecting the current item returns early, leaving the state untouched.
     */
    fun onItemSelected(selectedItem: DravaZoItem) {
        val currentState = mutableUiState.value as DravaZoListState.Data
        if (selectedItem == currentState.selectedOffer) return
        mutableUiState.value = currentState.copy(selectedOffer = selectedItem)
    }

    fun onBuyButtonClick(selectedItem: DravaZoItem) {
        mutableUiState.value as DravaZoListState.Data
        // This when only splits out the shortened items, which end the call. Every other item kind
        // falls through to the lookup below.
        when (selectedItem) {
            is RegularOfferItem.FakeDoorPPDItem,
            is RegularOfferItem.FakeDoorReadWithoutAdsWithSubscriptionItem,
            is RegularOfferItem.FakeDoorReadWithAdsItem,
            is DravaZoItem.TakeBySubscriptionTokenOfferItem,
            is RegularOfferItem.BuyBelverexOfferItem,
            is RegularOfferItem.BuyLitresSubscriptionOfferItem,
            is RegularOfferItem.MegafonOneClickOfferItem,
            is RegularOfferItem.PpdOfferItem,
            is RegularOfferItem.RenewBelverexOfferItem,
            is RegularOfferItem.RenewLitresSubscriptionOfferItem,
            is RegularOfferItem.TakeByBelverexOfferItem -> Unit

            // Shortened offers are not handled from this list
            is RegularOfferItem.BuyBookShelfShortennedOfferItem,
            is RegularOfferItem.BuyEasyReadingShortennedOfferItem,
            is RegularOfferItem.BuyOptimalShortennedOfferItem -> return
        }
        // Each item kind corresponds to one offer type of the book
        val selectedOffer =
            args.secondaryDravaZoList.find { offer ->
                offer.type::class == when (selectedItem) {
                    is DravaZoItem.TakeBySubscriptionTokenOfferItem -> SecondaryDravaZoTypeDomain.TakeBySubscriptionToken::class
                    is RegularOfferItem.BuyBelverexOfferItem -> SecondaryDravaZoTypeDomain.BuyBelverex::class
                    is RegularOfferItem.BuyLitresSubscriptionOfferItem -> SecondaryDravaZoTypeDomain.BuyLitresSubscription::class
                    is RegularOfferItem.MegafonOneClickOfferItem -> SecondaryDravaZoTypeDomain.MegafonOneClick::class
                    is RegularOfferItem.PpdOfferItem -> SecondaryDravaZoTypeDomain.Ppd::class
                    is RegularOfferItem.RenewBelverexOfferItem -> SecondaryDravaZoTypeDomain.RenewBelverex::class
                    is RegularOfferItem.RenewLitresSubscriptionOfferItem -> SecondaryDravaZoTypeDomain.RenewLitresSubscription::class
                    is RegularOfferItem.TakeByBelverexOfferItem -> SecondaryDravaZoTypeDomain.TakeByBelverex::class
                    is RegularOfferItem.FakeDoorReadWithAdsItem -> SecondaryDravaZoTypeDomain.ReadForFreeWithAds::class
                    is RegularOfferItem.FakeDoorReadWithoutAdsWithSubscriptionItem -> SecondaryDravaZoTypeDomain.ReadWithoutAdsWithSubscription::class
                    is RegularOfferItem.FakeDoorPPDItem -> SecondaryDravaZoTypeDomain.ReadWithoutAdsAfterPurchase::class
                    is RegularOfferItem.BuyBookShelfShortennedOfferItem,
                    is RegularOfferItem.BuyEasyReadingShortennedOfferItem,
                    is RegularOfferItem.BuyOptimalShortennedOfferItem -> SecondaryDravaZoTypeDomain.BuyLitresSubscription::class
                }
            }
        // Nothing happens when no args offer matches the item or the book has not loaded. The
        // click analytics event is sent before the handlers start.
        selectedOffer?.let {
            detailedBook?.let { detailedBook ->
                dravaZoListAnalytic.sendPurchaseButtonClickInSalesBlockEvent(detailedBook, selectedOffer)
            }
            detailedBook?.let { detailedBook ->
                when (val type = selectedOffer.type) {
                    is SecondaryDravaZoTypeDomain.Ppd -> handlePpd(detailedBook)

                    is SecondaryDravaZoTypeDomain.TakeByBelverex -> handleOffer()

                    is SecondaryDravaZoTypeDomain.BuyBelverex,
                    is SecondaryDravaZoTypeDomain.RenewBelverex ->
                        handleLoginOrBuyBelverex(detailedBook, type)

                    is SecondaryDravaZoTypeDomain.BuyLitresSubscription,
                    is SecondaryDravaZoTypeDomain.RenewLitresSubscription -> {
                        // The analytics action is recorded before the id checks, so it is set even
                        // when one id is missing and the click then does nothing.
                        appAnalytics.setActionFromFullcard(detailedBook.hubId)
                        val subscriptionClassId = getSubscriptionClassIdFromOffer(type)
                        val subscriptionTariffId = type.getSubscriptionTariffIdFromOffer()
                        if (subscriptionClassId != null && subscriptionTariffId != null) {
                            // This is the reverse of the authorization rule used in
                            // handleLoginOrBuyBelverex: a missing authorization or an auto user
                            // leads to login.
                            if (!authProvider.isAuthorized() || accountProvider.isAutoUser()) {
                                openLogin()
                            } else {
                                appNavigator.back()
                                // OPTIMAL is preselected only when the new subscription plans
                                // scenario reports true. Otherwise null is passed.
                                val preselectedPpvCycle = if (areNewSubscriptionPlansOnBookCardActiveScenario()) {
                                    SubscriptionPlanTypeDomain.OPTIMAL
                                } else {
                                    null
                                }
                                // The hubId is read again from the field. In the source history a
                                // null hubId becomes -1L, while the hubId argument itself stays
                                // nullable.
                                purchaseDependencyProvider.purchaseSubscription(
                                    subscriptionTariffId,
                                    1,
                                    preselectedPpvCycle,
                                    this.detailedBook?.hubId,
                                    SourceInternal.BookCard(this.detailedBook?.hubId ?: -1L).asHistory()
                                )
                            }
                        }
                    }

                    // MegafonOneClick offers are filtered out of the list in
                    // initDravaZoListState, so no item leads here.
                    SecondaryDravaZoTypeDomain.MegafonOneClick -> {
                    }

                    is SecondaryDravaZoTypeDomain.TakeBySubscriptionToken -> {
                        // The list is popped first, then the gift is requested with the offer's
                        // subscriptionId and false as the final flag.
                        appNavigator.back()
                        appAnalytics.setActionFromFullcard(detailedBook.hubId)
                        purchaseDependencyProvider.getBookGiftByToken(
                            detailedBook,
                            type.subscriptionId,
                            false
                        )
                    }

                    // The book opens only if the field is still set, after the list has already
                    // been popped.
                    SecondaryDravaZoTypeDomain.ReadForFreeWithAds -> {
                        appNavigator.back()
                        this.detailedBook?.let(dravaZoDependencyProvider::openBook)
                    }

                    SecondaryDravaZoTypeDomain.ReadWithoutAdsAfterPurchase -> {
                        // The dialog's confirm callback runs later. It re-reads the detailedBook
                        // field and runs handlePpd, which includes the purchase availability
                        // check.
                        showDialogUseCase(
                            ImmediatelyDialog.FakeDoorSaleBlockAlertDialog(
                                resourceProvider.getString(R.string.fakedoor_saleblock_read_after_purchase_title_dialog),
                                args.artId,
                                {
                                    this.detailedBook?.let { book -> handlePpd(book) }
                                }
                            )
                        )
                    }

                    SecondaryDravaZoTypeDomain.ReadWithoutAdsWithSubscription -> {
                        showDialogUseCase(
                            ImmediatelyDialog.FakeDoorSaleBlockAlertDialog(
                                resourceProvider.getString(R.string.fakedoor_saleblock_read_without_ads_title_dialog),
                                args.artId,
                                {
                                    // The subscription landing opens above this list, so the
                                    // user comes back to it afterwards.
                                    appNavigator.openLitresSubscriptionLanding(
                                        sourceInternal = SourceInternal.DravaZoList
                                    )
                                }
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Only belverex and LitRes subscription types carry a class id; every other type yields null.
     */
    private fun getSubscriptionClassIdFromOffer(tariffType: SecondaryDravaZoTypeDomain): Int? = when (tariffType) {
        is SecondaryDravaZoTypeDomain.BuyBelverex -> {
            // Each of the four branches reads subscriptionClassId from its own subtype, so the
            // smart cast differs for each branch even though the expressions look the same.
            tariffType.subscriptionClassId
        }

        is SecondaryDravaZoTypeDomain.RenewBelverex -> {
            tariffType.subscriptionClassId
        }

        is SecondaryDravaZoTypeDomain.BuyLitresSubscription -> {
            tariffType.subscriptionClassId
        }

        is SecondaryDravaZoTypeDomain.RenewLitresSubscription -> {
            tariffType.subscriptionClassId
        }

        else -> null
    }

    fun onDismissTakeByBelverexDialog() {
        // It needs the Data state, like onItemSelected. Only the dialog field is cleared and the
        // offers and selection are kept.
        mutableUiState.value = (mutableUiState.value as DravaZoListState.Data).copy(takeByBelverexDialogState = null)
    }

    /**
     * Only the first TakeByBelverex offer is used, and the cast below always holds because the
     * find filtered on that type.
     */
    fun onConfirmTakeByBelverex() {
        val takeOffer = args.secondaryDravaZoList.find { it.type is SecondaryDravaZoTypeDomain.TakeByBelverex }
        // Nothing happens if args hold no TakeByBelverex offer or the book has not loaded.
        // Otherwise the list is popped before the analytics action and the gift request.
        takeOffer?.let { offer ->
            detailedBook?.let { detailedBook ->
                appNavigator.back()
                appAnalytics.setActionFromFullcard(detailedBook.hubId)
                // The belverex id is passed as the token and the final flag is true here, while
                // the subscription-token path passes false.
                purchaseDependencyProvider.getBookGiftByToken(
                    detailedBook,
                    (offer.type as SecondaryDravaZoTypeDomain.TakeByBelverex)
                        .belverexId,
                    true
                )
            }
        }
    }
}
