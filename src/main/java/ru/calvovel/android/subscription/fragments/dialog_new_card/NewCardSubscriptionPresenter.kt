/*
 * Checks the card form in a fixed order and reports only the first failing field to the attached
 * view. When every field passes, it shows progress and runs the card request on its own MainScope.
 * The result is either published to CardProcessingMiddleware or reported as an error. onCreate
 * attaches the view and onDestroy detaches it, cancelling running requests first. For auto users,
 * processing waits on the login callback registered with awaitLogin before registerUser is called.
 */
package ru.calvovel.android.subscription.fragments.dialog_new_card

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ru.calvovel.android.subscription.CardProcessingMiddleware
import ru.calvovel.android.subscription.data.CardValidationService
import ru.calvovel.android.subscription.data.LitresAccountService
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.subscription.data.models.CardProcessing

/**
 * Implements CoroutineScope by delegating to its own MainScope, so the launch in processCard runs
 * on the main dispatcher.
 */
class NewCardSubscriptionPresenter(
    private val cardProcessingMiddleware: CardProcessingMiddleware,
    private val userCardsService: UserCardsService,
    private val cardValidationService: CardValidationService,
    private val litresAccountService: LitresAccountService
) : CoroutineScope {
    private val coroutineScope = MainScope()
    /**
     * Null before onCreate and after onDestroy; every view call uses a safe call, so events
     * arriving then are dropped.
     */
    private var view: NewCardSubscriptionView? = null

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    fun onCreate(view: NewCardSubscriptionView) {
        this.view = view
    }

    fun onDestroy() {
        // Only child jobs are cancelled, not the scope's own job, so the presenter can launch
        // again after a later onCreate.
        coroutineContext.cancelChildren()
        view = null
    }
    
    fun onInitCardClick(
        price: Int,
        subscriptionClassId: Int,
        cardNumber: String,
        cardCardHolder: String,
        month: Int,
        year: Int,
        cardCVV: String,
        email: String,
        isPromo: Boolean
    ) {
        // Each check returns early, so one click shows at most one error, e.g. an invalid number
        // and an invalid email show only the number error.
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
        // month and year arrive as list indexes; -1 is what the dialog's indexOf lookup gives when
        // the selected spinner item is not in its list.
        if ((month) == -1) {
            view?.showMonthError()
            return
        }
        if (year == -1) {
            view?.showYearError()
            return
        }
        if (!cardValidationService.isEmailValid(email)) {
            view?.showEmailError()
            return
        }

        // Progress is shown before either branch and is hidden only at the end of processCard.
        view?.showProgress()
        if (litresAccountService.isAutoUser()) {
            // The callback is registered before registerUser is called, and processing starts only
            // when awaitLogin invokes it.
            litresAccountService.awaitLogin {
                processCard(
                    price,
                    subscriptionClassId,
                    cardNumber,
                    cardCardHolder,
                    month,
                    year,
                    cardCVV,
                    email,
                    isPromo
                )
            }

            litresAccountService.registerUser(email)
        } else {
            processCard(
                price,
                subscriptionClassId,
                cardNumber,
                cardCardHolder,
                month,
                year,
                cardCVV,
                email,
                isPromo
            )
        }
    }

    /**
     * The returned Job is not kept by callers here; cancellation reaches it through cancelChildren
     * in onDestroy.
     */
    private fun processCard(
        price: Int,
        subscriptionClassId: Int,
        cardNumber: String,
        cardCardHolder: String,
        month: Int,
        year: Int,
        cardCVV: String,
        email: String,
        isPromo: Boolean
    ): Job = launch {
        // Both calls take the same arguments; isPromo true selects attachNewCard, false selects
        // processNewCard.
        val processing: CardProcessing =
            if (!isPromo) {
                userCardsService.processNewCard(
                    price,
                    subscriptionClassId,
                    cardNumber,
                    cardCardHolder,
                    month,
                    year,
                    cardCVV,
                    email
                )
            } else {
                userCardsService.attachNewCard(
                    price,
                    subscriptionClassId,
                    cardNumber,
                    cardCardHolder,
                    month,
                    year,
                    cardCVV,
                    email
                )
            }

        // On success the result is stored in the middleware before the dialog closes; on failure
        // the dialog stays open with an error.
        if (processing.isOk()) {
            cardProcessingMiddleware.value = processing
            view?.dismiss()
        } else {
            view?.showProcessingError()
        }
        view?.hideProgress()
    }
}
