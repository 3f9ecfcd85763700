package ru.calvovel.android.subscription.services

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext

import timber.log.Timber

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.request.rebils.CardRebill
import ru.calvovel.android.network.request.rebils.Rebill
import ru.calvovel.android.network.response.CardPaymentResponse
import ru.calvovel.android.network.response.CardProcessingResponse
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.subscription.data.models.CardPayment
import ru.calvovel.android.subscription.data.models.CardProcessing
import ru.calvovel.android.ui.purchase.order.payment_types.AeroflotPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.CardPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.GooglePlayPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.KukuruzaPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.MnogoRuPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.NewCardPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.PayPalPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.PaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.PaymentType
import ru.calvovel.android.ui.purchase.order.payment_types.PhonePaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.QIWIPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.SberOnlinePaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.SberThxPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.TroikaPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.VkPayPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.WebMoneyPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.YuMoneyPaymentItem

class UserCardsServiceImpl(
    accountManager: AccountManager,
    private val prefs: LTPreferences,
    private val client: LTCatalitClient
) : UserCardsService, CoroutineScope, AccountManager.Delegate {

    private val scope = MainScope()

    init {
        // The service registers itself with the account manager while being built, so login and
        // logout events reach it from the start.
        accountManager.addDelegate(this)
    }

    /**
     * Filled only by getRebills; it stays empty until the first successful refresh.
     */
    private val savedCards = mutableListOf<Rebill>()

    // Fills the card form fields into the processing params and converts the response
    internal fun toCardProcessing(
        response: CardProcessingResponse,
        cardNumber: String,
        cardHolder: String,
        month: Int,
        year: Int,
        cvv: String,
        email: String
    ): CardProcessing {
        // The response's own params map is changed in place and then handed on inside the result,
        // so the card fields travel with the processing data to the payment call.
        response.params["CardHolderName"] = cardHolder
        response.params["CardNumber"] = cardNumber
        // Expiry is packed as two-digit month then two-digit year, so month 3 and year 2027 give
        // "0327"; only the last two digits of the year are kept.
        response.params["CardExpDate"] = String.format("%02d%02d", month, year % 100)
        response.params["CardCvv"] = cvv
        response.params["Email"] = email
        return CardProcessing(
            response.url,
            response.method,
            response.name,
            response.orderId,
            response.termUrl,
            response.params,
            response.notificationUrl,
            response.threedsData
        )
    }

    /**
     * The fixed first argument is passed to every rebill request; callers must await the deferred
     * to see the refreshed list.
     */
    override suspend fun getRebills(): Deferred<List<Rebill>> {
        val deferred = CompletableDeferred<List<Rebill>>()
        client.requestRebills(
            32,
            { data ->
                savedCards.clear()
                // Null entries and expired cards are dropped, so the saved list holds only usable
                // rebills.
                data.rebills.filterNotNull().filter { !it.isExpired }.forEach {
                    savedCards.add(it)
                }
                // The deferred is completed with the live savedCards list, not a copy, so a later
                // refresh clears and refills the same list a caller is holding.
                deferred.complete(savedCards)
            },
            { errorCode, message ->
                Timber.d("Save card failed with code $errorCode and message $message")
                // On error the caller gets an empty list and savedCards is left as it was, so an
                // earlier result stays visible through getSavedCards.
                deferred.complete(listOf())
            })

        // The deferred is returned at once, and completes only when the client calls one of the
        // two handlers.
        return deferred
    }

    override suspend fun processNewCard(
        price: Int,
        subscriptionClassId: Int,
        cardNumber: String,
        cardCardHolder: String,
        month: Int,
        year: Int,
        cardCVV: String,
        email: String,
    ): CardProcessing = suspendCancellableCoroutine { continuation ->
        client.requestNewCardProcessing(
            price,
            false,
            11,
            subscriptionClassId,
            ProcessNewCardSuccessHandler(
                continuation,
                this,
                cardNumber,
                cardCardHolder,
                month,
                year,
                cardCVV,
                email
            ),
            ProcessNewCardErrorHandler(continuation)
        )
    }


    private class ProcessNewCardSuccessHandler(
        private val continuation: CancellableContinuation<CardProcessing>,
        private val service: UserCardsServiceImpl,
        private val cardNumber: String,
        private val cardHolder: String,
        private val month: Int,
        private val year: Int,
        private val cvv: String,
        private val email: String,
    ) : LTCatalitClient.SuccessHandlerData<CardProcessingResponse> {
        override fun handleSuccess(response: CardProcessingResponse) {
            Timber.d("Card purchase; new card processed")
            // safeResume is used because the continuation may already be cancelled or resumed by
            // the time the client answers.
            continuation.safeResume(
                service.toCardProcessing(
                    response,
                    cardNumber,
                    cardHolder,
                    month,
                    year,
                    cvv,
                    email
                )
            )
        }
    }

    private class ProcessNewCardErrorHandler(private val continuation: CancellableContinuation<CardProcessing>) :
        LTCatalitClient.ErrorHandler {
        override fun handleError(errorCode: Int, errorMessage: String?) {
            Timber.d("Card purchase; new card processed failed with code $errorCode")
            // An error does not throw; it resumes with an error CardProcessing carrying the code,
            // so callers must check the result.
            continuation.safeResume(CardProcessing.error(errorCode))
        }
    }

    override suspend fun attachNewCard(
        price: Int,
        subscriptionClassId: Int,
        cardNumber: String,
        cardCardHolder: String,
        month: Int,
        year: Int,
        cardCVV: String,
        email: String,
    ): CardProcessing = suspendCancellableCoroutine { continuation ->
        client.requestAttachNewCard(
            price,
            false,
            11,
            subscriptionClassId,
            AttachCardSuccessHandler(
                continuation,
                this,
                cardNumber,
                cardCardHolder,
                month,
                year,
                cardCVV,
                email
            ),
            AttachCardErrorHandler(continuation)
        )
    }

    private class AttachCardSuccessHandler(
        private val continuation: CancellableContinuation<CardProcessing>,
        private val service: UserCardsServiceImpl,
        private val cardNumber: String,
        private val cardHolder: String,
        private val month: Int,
        private val year: Int,
        private val cvv: String,
        private val email: String,
    ) : LTCatalitClient.SuccessHandlerData<CardProcessingResponse> {
        override fun handleSuccess(response: CardProcessingResponse) {
            Timber.d("Card purchase; new card attached")
            continuation.safeResume(
                service.toCardProcessing(
                    response,
                    cardNumber,
                    cardHolder,
                    month,
                    year,
                    cvv,
                    email
                )
            )
        }
    }

    private class AttachCardErrorHandler(private val continuation: CancellableContinuation<CardProcessing>) :
        LTCatalitClient.ErrorHandler {
        override fun handleError(errorCode: Int, errorMessage: String?) {
            Timber.d("Card purchase; new card attach failed with code $errorCode")
            // Same contract as the new-card path: a failed attach resumes with an error value
            // rather than an exception.
            continuation.safeResume(CardProcessing.error(errorCode))
        }
    }

    override suspend fun processRebillCard(
        rebill: CardRebill,
        price: Int,
        subscriptionClassId: Int,
    ): CardProcessing = suspendCancellableCoroutine { continuation ->
        client.requestCardRebillProcessing(
            price,
            rebill,
            11,
            subscriptionClassId,
            RebillSuccessHandler(continuation),
            RebillErrorHandler(continuation)
        )
    }

    override suspend fun makePayment(processing: CardProcessing): CardPayment =
        suspendCancellableCoroutine { continuation ->
            client.makeCardPayment(
                CardProcessingResponse(
                    processing.url,
                    processing.method,
                    processing.name,
                    processing.orderId,
                    processing.termUrl,
                    processing.params,
                    processing.notificationUrl,
                    processing.threedsData
                ),
                PaymentSuccessHandler(continuation),
                PaymentErrorHandler(continuation)
            )
        }

    private class PaymentSuccessHandler(private val continuation: CancellableContinuation<CardPayment>) :
        LTCatalitClient.SuccessHandlerData<CardPaymentResponse> {
        override fun handleSuccess(response: CardPaymentResponse) {
            Timber.d("Card purchase; payment successful")
            continuation.safeResume(
                CardPayment(
                    response.code,
                    response.transactionId,
                    response.paReq,
                    response.ascUrl,
                    response.pd,
                    response.htmlForm
                )
            )
        }
    }

    private class PaymentErrorHandler(private val continuation: CancellableContinuation<CardPayment>) :
        LTCatalitClient.ErrorHandler {
        override fun handleError(errorCode: Int, errorMessage: String?) {
            Timber.d("Card purchase; payment failed with code $errorCode")
            // A failed payment resumes with an error CardPayment holding the code instead of
            // throwing.
            continuation.safeResume(CardPayment.error(errorCode))
        }
    }

    override fun getSavedPaymentItem(): PaymentItem? {
        // The stored value is either "rebillId cardNumber" for a saved card or the name of a
        // payment type; a missing value reads as empty and falls through to null.
        val lastSavedCardString = LTPreferences.getInstance().getString("paymenItemKey", "")
        val pair = lastSavedCardString.split(" ")
        // Exactly two space-separated parts mark a saved card, so the check runs before the
        // type-name comparisons.
        return if (pair.size == 2) {
            val rebillId = pair.first()
            val cardNumber = pair.last()
            CardPaymentItem(CardRebill(rebillId, cardNumber))
        } else if (lastSavedCardString == PaymentType.NewCard.name) {
            NewCardPaymentItem()
        } else if (lastSavedCardString == PaymentType.Phone.name) {
            val savedPhoneNumber =
                LTPreferences.getInstance().getString("LTPurchaseManager.phone_number_key", null)
            PhonePaymentItem(savedPhoneNumber)
        } else if (lastSavedCardString == PaymentType.GooglePlay.name) {
            GooglePlayPaymentItem("")
        } else if (lastSavedCardString == PaymentType.YuMoney.name) {
            YuMoneyPaymentItem()
        } else if (lastSavedCardString == PaymentType.Paypal.name) {
            PayPalPaymentItem()
        } else if (lastSavedCardString == PaymentType.SberOnline.name) {
            SberOnlinePaymentItem()
        } else if (lastSavedCardString == PaymentType.SberThx.name) {
            SberThxPaymentItem()
        } else if (lastSavedCardString == PaymentType.VkPay.name) {
            VkPayPaymentItem()
        } else if (lastSavedCardString == PaymentType.WebMoney.name) {
            WebMoneyPaymentItem()
        } else if (lastSavedCardString == PaymentType.QIWI.name) {
            QIWIPaymentItem()
        } else if (lastSavedCardString == PaymentType.MnogoRu.name) {
            MnogoRuPaymentItem()
        } else if (lastSavedCardString == PaymentType.Kukuruza.name) {
            KukuruzaPaymentItem()
        } else if (lastSavedCardString == PaymentType.Troika.name) {
            TroikaPaymentItem()
        }else if (lastSavedCardString == PaymentType.Aeroflot.name) {
            AeroflotPaymentItem()
        }
        else {
            // Unknown or empty stored values yield no saved item.
            null
        }
    }

    override fun getSavedCards(): List<Rebill> {
        return savedCards
    }

    override fun syncRebills() {
        syncRebills(null)
    }

    override fun syncRebills(callback: (() -> Unit)?) {
        // Runs in this service's MainScope, on the IO dispatcher, and does not block the caller.
        launch(Dispatchers.IO) {
            getRebills().await()
            callback?.let {
                // The callback is posted to the main dispatcher so it runs on the UI thread once
                // the refresh finishes, even if the request failed.
                launch(Dispatchers.Main, block = UserCardsServiceImplSyncRebillsClosure1x1x1(it))
            }
        }
    }

    override fun userDidLogout() {

    }

    override fun userDidLogin() {
        // The saved payment choice belongs to the previous account, so it is cleared before the
        // new user's cards are fetched.
        prefs.remove("paymenItemKey")
        syncRebills()
    }

    override fun didFailToLogin(login: String?, password: String?, errorCode: Int, reason: String?) {
    }

    override fun setSavedPaymentItem(value: PaymentItem?) {
        // A null item stores null; the saved value is read back through getSavedPaymentItem, which
        // expects the format its parsing checks for.
        LTPreferences.getInstance().putString("paymenItemKey", value?.toString())
    }

    /**
     * Coroutines launched by this service run in the MainScope created above.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

}
