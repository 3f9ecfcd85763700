/*
 * Runs the new-card subscription dialog: onCreate attaches the view and prefills the account
 * email, onInitCardClick checks the form and starts the purchase, and onDestroy stops pending work
 * and detaches the view. For an auto user, valid input is handed to the account service to wait
 * for login while registration runs. Otherwise a main-thread coroutine creates the subscription
 * order and reports the result to the middleware and the view.
 */
package ru.calvovel.android.belverex.fragments.dialog.newcard

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import ru.calvovel.android.belverex.CardProcessingMiddleware
import ru.calvovel.android.belverex.data.LitresAccountService
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.commons.utils.isEmailValid
import ru.calvovel.android.core.models.purchase.Operation
import ru.calvovel.android.core.models.subscription.SubscriptionInfo
import ru.calvovel.android.core.utils.CardValidationService
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.subscription.common.domain.CreateSubscriptionOrderScenario

class NewCardSubscriptionPresenter(
    private val cardProcessingMiddleware: CardProcessingMiddleware,
    private val cardValidationService: CardValidationService,
    private val litresAccountService: LitresAccountService,
    private val accountManager: AccountManager,
    private val createSubscriptionOrderScenario: CreateSubscriptionOrderScenario,
    private val logger: Logger,
) : CoroutineScope {

    private var view: NewCardSubscriptionView? = null
    /**
     * This is the main-thread scope the presenter owns, exposed through coroutineContext below, so
     * each launch here runs on the main thread and may touch the view.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun onCreate(view: NewCardSubscriptionView) {
        this.view = view
        // The email is prefilled only when a signed-in user has a non-empty email; with no user or
        // a blank email the field is left alone.
        val email = accountManager.user?.getEmail()
        if (!email.isNullOrEmpty()) {
            view.updateEmail(email)
        }
    }

    fun onDestroy() {
        // cancelChildren stops in-flight order jobs but keeps the scope alive, so launches still
        // work after a later onCreate on this same presenter.
        coroutineContext.cancelChildren()
        view = null
    }

    fun onInitCardClick(
        price: Float,
        subscriptionClassId: Int,
        cardNumber: String,
        cardCardHolder: String,
        month: Int,
        year: Int,
        cardCVV: String,
        email: String,
        campaignId: Long,
        subscriptionInfo: SubscriptionInfo,
        isOriginalPriceZero: Boolean,
        purchaseTraceId: String
    ) {
        // Checks run in a fixed order: number, holder, CVV, month, year, email. The first failure
        // shows its error and returns, so a bad number together with a bad CVV shows only the
        // number error.
        if (!cardValidationService.isCardNumberValid(cardNumber)) {
            view?.showCardNumberError()
            return
        }
        if (!cardValidationService.isCardHolderValid(cardCardHolder)) {
            view?.showCardHolderError()
            return
        }
        if (!cardValidationService.isCardCvvValid(cardCVV)) {
            view?.showCardCvvError()
            return
        }
        // Month and year use -1 to mean nothing selected; any other value passes here unchecked.
        if (month == -1) {
            view?.showMonthError()
            return
        }
        if (year == -1) {
            view?.showYearError()
            return
        }
        if (!email.isEmailValid()) {
            view?.showEmailError()
            return
        }

        view?.showProgress()
        if (litresAccountService.isAutoUser()) {
            // The full request is handed to awaitLogin before registerUser starts for this email.
            litresAccountService.awaitLogin(
                PendingCardSubscription(
                    this,
                    price,
                    subscriptionClassId,
                    cardNumber,
                    cardCardHolder,
                    month,
                    year,
                    cardCVV,
                    email,
                    campaignId,
                    subscriptionInfo,
                    isOriginalPriceZero,
                    purchaseTraceId,
                )
            )
            litresAccountService.registerUser(email)
        } else {
            launch {
                logger.d("tries to process card $campaignId and $subscriptionClassId is promo: ${subscriptionInfo.promo}")
                // A zero original price only binds the card with BIND; any other price uses AUTH.
                val operation = if (isOriginalPriceZero) Operation.BIND else Operation.AUTH
                val processing = createSubscriptionOrderScenario(
                    price,
                    subscriptionClassId,
                    cardNumber,
                    cardCardHolder,
                    month,
                    year,
                    cardCVV,
                    email,
                    campaignId,
                    subscriptionInfo,
                    operation,
                    purchaseTraceId
                )
                // On success the result goes to the middleware and the dialog is dismissed; on
                // failure the error is shown and the dialog stays open.
                if (processing.isOk()) {
                    cardProcessingMiddleware.setValue(processing)
                    view?.dismiss()
                } else {
                    logger.d("process card is unsuccessful")
                    view?.showProcessingError()
                }
                // These run after either outcome, so the view gets the result and the spinner from
                // above stops whether or not the order succeeded.
                view?.setValue(processing, campaignId, price)
                view?.hideProgress()
            }
        }
    }

}
