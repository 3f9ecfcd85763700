/*
 * Base presenter for buying a subscription by account balance, by bank card (with 3-D Secure v1 or
 * v2 when the payment asks for it) or by Google Play billing, and for changing the renewal of an
 * existing subscription. onCreate attaches a view and onDestroy detaches it, so every view call is
 * null-safe and is skipped once the screen is gone. The flows run as coroutines in a MainScope and
 * call the overridable reloadItems before they read litresSubscription. Every flow reports its
 * outcome through handleResultCode, which turns a result code into a message resource for the
 * view.
 */
package ru.calvovel.android.subscription.fragments.subscription

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.subscription.data.GooglePlaySubscriptionService
import ru.calvovel.android.subscription.data.LitresAccountService
import ru.calvovel.android.subscription.data.LitresSubscriptionService
import ru.calvovel.android.subscription.data.SecurePaymentService
import ru.calvovel.android.subscription.data.SecurePaymentService3dsV2
import ru.calvovel.android.subscription.data.SubscriptionCodesHandler
import ru.calvovel.android.subscription.data.SubscriptionItemsService
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.subscription.data.models.CardPayment
import ru.calvovel.android.subscription.data.models.CardProcessing
import ru.calvovel.android.subscription.data.models.LitresSubscription
import ru.calvovel.android.subscription.data.models.Period
import ru.calvovel.android.subscription.data.models.UserBalance
import ru.calvovel.android.subscription.navigator.SubscriptionNavigator
import timber.log.Timber

/**
 * T ties the presenter to one view type, so subclasses can call their own view methods on the view
 * property.
 */
abstract class BaseBuySubscriptionPresenter<T : BaseBuySubscriptionPresenter.BaseSubscriptionView>(
    private val navigator: SubscriptionNavigator,
    private val userCardsService: UserCardsService,
    private val subscriptionService: LitresSubscriptionService,
    private val googlePlaySubscriptionService: GooglePlaySubscriptionService,
    val subscriptionItemsService: SubscriptionItemsService,
    private val subscriptionCodesHandler: SubscriptionCodesHandler,
    val accountService: LitresAccountService,
    private val securePaymentService: SecurePaymentService,
    private val securePaymentService3dsV2: SecurePaymentService3dsV2,
    private val subscriptionAnalytics: SubscriptionAnalytics,
) : CoroutineScope {

    /**
     * Tag that subclasses supply; it is sent with every purchase and prolongation analytics event.
     */
    abstract val actionFrom: String
    /**
     * Null means the user has no subscription. This value drives isPromo, the congratulations flag
     * passed to reloadItems and the success flag passed to onBelverexPurchaseEnd.
     */
    var litresSubscription: LitresSubscription? = null
    var view : T? = null

    /**
     * Stays null until a period is chosen; while it is null, each read of selectedPeriod asks the
     * service for the default period again.
     */
    private var selectedPeriodValue: Period? = null
    var selectedPeriod: Period
        get() = selectedPeriodValue ?: subscriptionItemsService.getDefaultPeriod()
        set(value) {
            selectedPeriodValue = value
        }

    /**
     * Acts only after a successful purchase by an auto user. A non-empty pending email opens the
     * login screen with that email; an empty one opens the register-by-email dialog.
     */
    open fun onBelverexPurchaseEnd(isSuccessfully: Boolean) {
        if (isSuccessfully && accountService.isAutoUser) {
            val email = accountService.pendingEmail
            if (email.isNotEmpty()) {
                navigator.openLoginScreen(email, isPromo())
            } else {
                navigator.openRegisterByEmailDialog()
            }
        }
    }

    /**
     * MainScope runs children on the main dispatcher under a supervisor job, so one failed flow
     * does not cancel the others.
     */
    private val coroutineScope: CoroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * A rejected processing step ends the flow at once with its own code. Otherwise the card is
     * charged, and the result either leads on to a balance wait or is reported as a failure.
     */
    private suspend fun payByCard(processing: CardProcessing) {
        if (!processing.isOk) {
            reloadItems(false)
            handleResultCode(processing.code)
            return
        }

        Timber.d("Card purchase; try pay by card")

        // No answer to the payment request counts as a failed payment.
        val payment= userCardsService.makePayment(processing) ?: CardPayment.error(UserBalance.failed.code)
        if (payment.isOk) {
            Timber.d("Card purchase; payed, await balance")
            awaitBalance(processing.orderId)
        } else if (!payment.is3DS && payment.is3DSv2) {
            Timber.d("Card purchase; payed, start 3ds v2")
            val code = securePaymentService3dsV2.start(processing, payment)
            // 200 means the secure check has been passed
            if (code == 200) {
                Timber.d("Card purchase; payed, 3ds v2 finished, await balance")
                awaitBalance(processing.orderId)
            } else {
                Timber.d("Card purchase; payed, 3ds v2 failed with code $code")
                reloadItems(false)
                // The message comes from payment.code; the code returned by the secure check is
                // only logged.
                handleResultCode(payment.code)
            }
        } else if (payment.is3DS) {
            Timber.d("Card purchase; payed, start 3ds")
            val code = securePaymentService.start(processing, payment)
            if (code == 200) {
                Timber.d("Card purchase; payed, 3ds finished, await balance")
                awaitBalance(processing.orderId)
            } else {
                Timber.d("Card purchase; payed, 3ds failed with code $code")
                reloadItems(false)
                handleResultCode(payment.code)
            }
        } else {
            Timber.d("Card purchase; payment failed with code ${payment.code}")
            reloadItems(false)
            handleResultCode(payment.code)
        }
    }

    /**
     * User info is refreshed whatever the balance result is, so the account data is current before
     * any message is shown.
     */
    suspend fun awaitBalance(orderId: String) {
        // No answer while waiting for the top-up counts as a failed balance.
        val balance = subscriptionService.awaitTopUpUserBalance(orderId) ?: UserBalance.failed
        accountService.refresUserInfo()
        Timber.d("Card purchase; payed, await balance finished: ${balance.state}")
        if (!balance.isOk) {
            handleResultCode(balance.code)
        } else {
            // The flag is taken before the reload runs. It is true only when the user had no
            // subscription before this purchase.
            reloadItems(litresSubscription == null)
            // -20000 is the success result code
            handleResultCode(-20000)
            // The price is read from the period selected when the balance wait ends, not when the
            // purchase started.
            subscriptionAnalytics.onPurchaseByCard(
                price = selectedPeriod.discountPrice,
                actionFrom = actionFrom,
                userId = accountService.userId,
                afOrderId = orderId
            )
            // Read after the reload, so it tells whether the purchase produced a subscription.
            onBelverexPurchaseEnd(litresSubscription != null)
        }
    }

    open suspend fun reloadItems(showCongratulations: Boolean) { }

    fun subscribeGooglePlay(loginCode: Int) {
        // Only Integer.MAX_VALUE lets the purchase go on. The non-promo path passes it directly;
        // the promo path passes the code that awaitLogin delivers.
        if (loginCode == Integer.MAX_VALUE) {
            launch {
                view?.showProgress()
                reloadItems(false)
                // If the user already has a subscription once the items are reloaded, billing is
                // skipped and the already-subscribed message is shown.
                if (litresSubscription != null) {
                    onUserLoggedInWithBelverex()
                    return@launch
                }
                val code = googlePlaySubscriptionService.launchBilling(
                    sku = selectedPeriod.inAppSku,
                    subscriptionClassId = selectedPeriod.subscriptionClassId
                )
                val successfulyPurchased = code == -20000
                if (successfulyPurchased) {
                    // The in-app billing result carries no order id.
                    subscriptionAnalytics.onPurchaseByInApp(selectedPeriod.discountPrice, actionFrom, accountService.userId, "")
                }
                reloadItems(litresSubscription == null && successfulyPurchased)
                // A null billing result is reported with the failed-balance code.
                handleResultCode(code ?: UserBalance.failed.code)
                view?.hideProgress()
                onBelverexPurchaseEnd(successfulyPurchased)
            }
        }
    }

    fun onSubscribeByGooglePlay() {
        if (isPromo()) {
            // The login callback is registered before the login screen may open, so the result of
            // that login reaches subscribeGooglePlay. onDestroy removes it through
            // unsubscribeOnLogin.
            accountService.awaitLogin { loginCode ->
                subscribeGooglePlay(loginCode)
            }
            if (!accountService.isAuthorized) {
                navigator.openLoginScreen("", isPromo())
            }
        } else {
            subscribeGooglePlay(loginCode = Integer.MAX_VALUE)
        }
    }

    fun buySubscription() {
        subscriptionAnalytics.onBuySubscriptionClick()
        launch { makePayment() }
    }

    fun changeProlongation(activate: Boolean) {
        // Without a subscription nothing happens, and no analytics event is sent.
        val subscription = litresSubscription ?: return
        subscriptionAnalytics.onChangeProlongClick(activate, actionFrom)
        launch {
            view?.showProgress()
            if (!subscription.isAndroidSubscription) {
                val code = subscriptionService.changeProlongation(subscription.offerId, activate)
                reloadItems(false)
                handleResultCode(code ?: UserBalance.failed.code)
            } else {
                // A Play subscription opens the store's subscription screen only when the purchase
                // found for its rebill id has that same order id; otherwise the view shows its
                // change dialog.
                val purchase = googlePlaySubscriptionService.getGPSubscriptionPurchase(subscription.rebill)
                if (purchase != null && subscription.rebill == purchase.orderId) {
                    navigator.openGooglePlaySubscriptions()
                } else {
                    view?.showChangeInAppSubscriptionDialog()
                }
            }
            view?.hideProgress()
        }
    }

    fun handleResultCode(code: Int) {
        view?.showMessage(subscriptionCodesHandler.getMessageRes(code))
    }

    fun onProlongSubscriptionOnWebClick() {
        subscriptionAnalytics.onChangeProlongWeb(actionFrom)
        navigator.openProlongSubscriptionOnWeb()
    }

    /**
     * Promo applies only when a coupon-activated promo is available and the user has no
     * subscription yet.
     */
    fun isPromo(): Boolean = subscriptionService.promoAvailableWithActivatedCoupon() && litresSubscription == null

    open fun onUserLoggedInWithBelverex() {
        // 101049: the user already has a subscription
        val messageId = subscriptionCodesHandler.getMessageRes(101049)
        view?.showMessage(messageId)
    }

    fun openBook(book: BookMainInfo, listName: CharSequence?, position: Int) {
        // A null listName gives a null statistic name; for example, "Top" becomes "slider_Top".
        val listNameStatistic = listName?.let { String.format("slider_%s", listName) }
        navigator.openBook(book, listNameStatistic)
    }

    open fun onCreate(v: T) {
        view = v
    }

    /**
     * Jobs are cancelled before the view is hidden and detached, so no running flow can reach a
     * view that has been released.
     */
    open fun onDestroy() {
        subscriptionFetchJob?.cancel()
        coroutineContext.cancelChildren()
        accountService.unsubscribeOnLogin()
        view?.hideProgress()
        view = null
    }

    /**
     * The branches are checked in order. Promo goes first. An account-balance purchase happens
     * only when the balance covers the price and showFromAccountOption is false. Every other case
     * opens the buy dialog, which offers the account option only when it was asked for and the
     * balance is enough.
     */
    suspend fun makePayment(showFromAccountOption: Boolean = false) {
        when {
            isPromo() -> {
                // The view subscribes to both payment events before the dialog opens, so it can
                // receive the dialog's result.
                view?.subscribeOnCardPaymentEvent()
                view?.subscribeOnGooglePlayPaymentEvent()
                navigator.openBelverexPromoPurchaseDialog()
            }

            subscriptionService.canSubscribeByUserBalance(selectedPeriod.discountPrice) && !showFromAccountOption -> {
                view?.showProgress()
                val code = subscriptionService.subscribe(selectedPeriod.subscriptionClassId)
                accountService.refresUserInfo()
                val successfulyPurchased = code == -20000
                reloadItems(litresSubscription == null && successfulyPurchased)
                if (successfulyPurchased) {
                    subscriptionAnalytics.onPurchaseByBalance(
                        price = selectedPeriod.discountPrice,
                        action = actionFrom,
                        accountId = accountService.userId
                    )
                }
                view?.hideProgress()
            }

            else -> {
                view?.subscribeOnCardPaymentEvent()
                view?.subscribeOnGooglePlayPaymentEvent()
                navigator.openBuySubscriptionDialog(
                    showPaymentLitresAccount = showFromAccountOption && subscriptionService.canSubscribeByUserBalance(selectedPeriod.discountPrice),
                    price = selectedPeriod.discountPrice,
                    basePrice = selectedPeriod.basePrice,
                    subscriptionClassId = selectedPeriod.subscriptionClassId
                )
            }
        }
    }

    fun onCardProcessed(cardProcessing: CardProcessing) {
        launch {
            view?.showProgress()
            payByCard(cardProcessing)
            view?.hideProgress()
        }
    }

    var subscriptionFetchJob: Job? = null
    fun updateSubscriptionBookList() {
        subscriptionFetchJob?.cancel()
        // Any earlier fetch is cancelled first, so only the newest list is delivered. The fetch
        // runs on IO, and the result goes back to the main dispatcher together with the presenter.
        subscriptionFetchJob = launch(context = Dispatchers.IO) {
            val bookList = subscriptionService.subscriptionBookList()
            withContext(
                Dispatchers.Main,
                BaseBuySubscriptionPresenterUpdateSubscriptionBookListClosure1x1(this@BaseBuySubscriptionPresenter, bookList)
            )
        }

    }

    /**
     * Contract the presenter drives. The dialog and list methods default to no-ops, so views may
     * ignore them.
     */
    interface BaseSubscriptionView {
        fun showMessage(errorMessageRes: Int)
        fun showProgress()
        fun hideProgress()
        fun subscribeOnGooglePlayPaymentEvent()
        fun subscribeOnCardPaymentEvent()

        fun showChangeInAppSubscriptionDialog() {}
        fun updateList(list: List<BookMainInfo>?) {}
    }

}
