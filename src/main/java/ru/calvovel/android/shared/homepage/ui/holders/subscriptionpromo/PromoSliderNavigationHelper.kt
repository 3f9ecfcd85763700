/*
 * Waits for the auth dialog to show, then listens for a login and sends the user either to buying
 * the chosen tariff or to the subscription screen. A single coroutine in the application scope
 * does this: it suspends until the current dialog is the Auth dialog, registers an auth callback,
 * and then keeps watching dialogs so it can drop the callback two seconds after that dialog goes
 * away. The shared job field lets a new start call, a login or a failed login end the watch. When
 * the job completes, its handler removes the callback.
 */
package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.observers.account.UserAuthCallback
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.dialogmanager.domain.models.dialogs.AttachContactOrAuthDialog
import ru.calvovel.android.dialogmanager.domain.usecases.FlowCurrentDialogUseCase
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider

class PromoSliderNavigationHelper(
    private val appNavigator: AppNavigator,
    private val userAuthObserver: UserAuthObserver,
    private val getUserUseCase: RequiredGetUserUseCase,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val purchaseDependencyProvider: PurchaseDependencyProvider,
    private val currentDialogFlowUseCase: FlowCurrentDialogUseCase,
) {
    /**
     * Holds the running watch; each start call cancels the previous one first, so an earlier watch
     * is not left running with its own tariff values.
     */
    private var job: Job? = null

    fun startObserveAuthForNavigate(
        tariffId: Int,
        monthCount: Int,
        subscriptionPlanType: SubscriptionPlanTypeDomain,
    ) {
        job?.cancel()
        job = null

        val promoSliderCallback = AuthPromoSliderObserver(
            tariffId = tariffId,
            monthCount = monthCount,
            subscriptionPlanType = subscriptionPlanType
        )

        // Launched in the application scope, so the watch outlives the calling screen and ends
        // only through job.
        job = applicationScopeProvider.getApplicationScope().launch {
            // first() suspends until the Auth dialog is current; the callback is registered only
            // after that, so logins before the dialog appears are ignored.
            currentDialogFlowUseCase.invoke()
                .map { it?.dialogClass }
                .filterIsInstance<AttachContactOrAuthDialog.Auth>()
                .first()
            userAuthObserver.addUserAuthCallback(promoSliderCallback)
            currentDialogFlowUseCase.invoke().collect {
                // Stop listening for auth a short while after the auth dialog is gone
                if (it?.dialogClass !is AttachContactOrAuthDialog.Auth) {
                    delay(2000L)
                    userAuthObserver.removeUserAuthCallback(promoSliderCallback)
                    job?.cancel()
                    job = null
                }
            }
        }.also { it.invokeOnCompletion { userAuthObserver.removeUserAuthCallback(promoSliderCallback) } }
    }

    inner class AuthPromoSliderObserver(
        private val tariffId : Int,
        private val monthCount: Int,
        private val subscriptionPlanType: SubscriptionPlanTypeDomain
    ): UserAuthCallback {
        override fun onUserLoggedIn() {
            val isTrialOff = getUserUseCase()?.isTrialOff
            val isSubscriptionActive = getUserUseCase()?.isSubscriptionActive
            // Purchase opens only when both flags are known to be false; a null user makes both
            // null and falls through to the subscription screen. For example, isTrialOff false and
            // isSubscriptionActive true opens the subscription screen.
            val isNeedOpenPurchase = isTrialOff == false && isSubscriptionActive == false
            if(isNeedOpenPurchase) {
                purchaseDependencyProvider.purchaseSubscription(
                    tariffId = tariffId,
                    monthCount = monthCount,
                    subscriptionPlanType = subscriptionPlanType,
                    source = SourceInternal.HomePage.asHistory(),
                )
            } else {
                appNavigator.openLitresSubscription()
            }
            job?.cancel()
            job = null
            userAuthObserver.removeUserAuthCallback(this)
        }

        /**
         * A failed login ends the watch without navigating anywhere.
         */
        override fun onUserLoginFailed(errorCode: Int, errorReason: String?) {
            userAuthObserver.removeUserAuthCallback(this)
            job?.cancel()
            job = null
        }

        override fun onUserLoggedOut(isAutoUser: Boolean) {}
    }

    companion object
}
