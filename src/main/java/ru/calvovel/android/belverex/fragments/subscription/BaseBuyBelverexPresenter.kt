/*
 * Drives the screens that buy a subscription and switch its auto-renewal on or off, running all
 * work as coroutines in its own main scope. The subscription is bought in two steps: the user is
 * checked on the io dispatcher, then the ui dispatcher opens login or starts the purchase for the
 * chosen period. Changing prolongation takes one of two paths: for a Google Play subscription it
 * opens store settings or a dialog, and for any other it calls a use case and reloads. onCreate
 * attaches the view and onDestroy cancels running jobs and detaches it, so every view call is
 * null-safe.
 */
package ru.calvovel.android.belverex.fragments.subscription

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.belverex.data.BelverexItemsService
import ru.calvovel.android.belverex.data.LitresAccountService
import ru.calvovel.android.belverex.navigator.BelverexNavigator
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.commons.di.GooglePlaySubscriptionService
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.di.subscription.SubscriptionCodesHandler
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.subscription.belverex.BelverexPeriodModel
import ru.calvovel.android.subscription.common.domain.usecase.ChangeAutoRenewSubscriptionStatusUseCase

abstract class BaseBuyBelverexPresenter<T : BaseBuyBelverexPresenter.BaseBelverexView>(
    private val navigator: BelverexNavigator,
    private val googlePlaySubscriptionService: GooglePlaySubscriptionService,
    val belverexItemsService: BelverexItemsService,
    private val subscriptionCodesHandler: SubscriptionCodesHandler,
    val accountService: LitresAccountService,
    val subscriptionAnalytics: SubscriptionAnalytics,
    val artSliderItemMapper: ArtSliderItemMapper,
    private val changeAutoRenewSubscriptionStatusUseCase: ChangeAutoRenewSubscriptionStatusUseCase,
    private val purchaseDependencyProvider: PurchaseDependencyProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getUserUseCase: GetUserUseCase
): CoroutineScope {
    abstract val belverexSourceInternal: SourceInternal
    abstract val actionFrom: String

    var view: T? = null
    var belverex: Belverex? = null
    internal var selectedPeriod: BelverexPeriodModel? = null

    var buySourceInternal: SourceInternal? = null

    fun buySubscription(sourceInternal: SourceInternal) {
        // BelverexSet, BelverexExclusives and BookCard are kept as they are, and any other source
        // is recorded as BelverexLanding; the login screen still receives the unmapped source.
        buySourceInternal = when (sourceInternal) {
            SourceInternal.BelverexSet,
            SourceInternal.BelverexExclusives,
            SourceInternal.BookCard -> sourceInternal
            else -> SourceInternal.BelverexLanding
        }
        subscriptionAnalytics.onBuySubscriptionClick()
        launch(coroutineDispatcherProvider.io()) {
            // True when there is no user, when isAutoUser is null, or when it is true; only a user
            // whose isAutoUser is exactly false goes on to purchase.
            val autoUserIsNull = getUserUseCase()?.isAutoUser != false
            withContext(coroutineDispatcherProvider.ui()) {
                // Without a known non-auto user the purchase starts from the login screen
                if (autoUserIsNull) {
                    navigator.openLoginScreen(accountService.pendingEmail, sourceInternal)
                } else {
                    // Uses the chosen period, or the service default when none was set, and passes
                    // its month count with the mapped source as purchase history.
                    getSelectedPeriod().let { tariff ->
                        purchaseDependencyProvider.purchaseBelverex(
                            tariff.tariffId, tariff.month.value, null, buySourceInternal?.asHistory()
                        )
                    }
                }
            }
        }

    }

    fun changeProlongation(activate: Boolean) {
        // With no belverex loaded, nothing happens, and no analytics event is sent.
        belverex?.let {
            subscriptionAnalytics.onChangeProlongClick(activate, actionFrom)
            launch {
                view?.showProgress()
                if (!it.isGooglePlaySubscription) {
                    val response = changeAutoRenewSubscriptionStatusUseCase(activate, it.offerId)
                    // Items are reloaded before the result message is shown, so the screen already
                    // reflects the new renewal state when the message appears.
                    reloadItems(false)
                    handleResultCode(response.code)
                } else {
                    val gpSubscription =
                        googlePlaySubscriptionService.getGPSubscriptionPurchase(it.rebill)
                    // The settings screen opens only when the store purchase matches this
                    // belverex's rebill order; a missing or different purchase shows the in-app
                    // dialog instead.
                    if (gpSubscription != null && it.rebill == gpSubscription.orderId) {
                        navigator.openGooglePlaySubscriptions()
                    } else {
                        view?.showChangeInAppSubscriptionDialog()
                    }
                }
                view?.hideProgress()
            }
        }
    }

    /**
     * Hook for subclasses to refresh their data; the base version does nothing.
     */
    open suspend fun reloadItems(showCongratulations: Boolean) {}

    /**
     * The default period is fetched on each call while none is selected and is not stored in
     * selectedPeriod.
     */
    suspend fun getSelectedPeriod(): BelverexPeriodModel = selectedPeriod ?: belverexItemsService.getDefaultPeriod()

    fun setSelectedPeriod(value: BelverexPeriodModel) {
        selectedPeriod = value
    }

    fun handleResultCode(code: Int) {
        view?.showMessage(subscriptionCodesHandler.getMessageRes(code))
    }

    open fun onCreate(v: T) {
        this.view = v
        System.currentTimeMillis()
    }

    open fun onDestroy() {
        // cancelChildren stops running jobs but leaves the scope's job active, so later launch
        // calls still work after a new onCreate.
        coroutineContext.cancelChildren()
        view?.hideProgress()
        view = null
    }

    fun openBook(artSliderTileItem: ArtSliderTileItem, listName: CharSequence?, position: Int) {
        // A list name such as "New" becomes "slider_New"; a null name stays null.
        navigator.openBook(artSliderTileItem, listName?.let { "slider_%s".format(it) })
    }

    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, so one failing launch does not
     * cancel the others.
     */
    private val mainScope: CoroutineScope = MainScope()
    override val coroutineContext: CoroutineContext get() = mainScope.coroutineContext

    /**
     * Methods with empty bodies are optional for views; showMessage, showProgress and hideProgress
     * must be implemented.
     */
    interface BaseBelverexView {
        fun showChangeInAppSubscriptionDialog() {}
        fun showMessage(errorMessageRes: Int)
        fun updateExclusivesList(list: List<ArtSliderTileItem>?) {}
        fun showProgress()
        fun hideProgress()
    }
}
