/*
 * Keeps an in-memory map of the user's rebills per payment system, filled by repository requests
 * for a payment-system set computed once at construction. The service registers itself as an auth
 * delegate, so each login cancels pending work, clears the map and launches a fresh request on its
 * own IO scope. Callers either read the map directly or await requestRebills.
 */
package ru.calvovel.android.subscription.common.rebill.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.asStringValue
import ru.calvovel.android.abtesthub.domain.usecase.GetAbTestValueUseCase
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.purchases.common.domain.usecase.IsSberCardPaymentEnabledUseCase
import ru.calvovel.android.subscription.common.rebill.RebillService

public class RebillServiceImpl(
    private val userRebillRepository: UserRebillRepository,
    getAbTestValueUseCase: GetAbTestValueUseCase,
    isSberCardPaymentEnabledUseCase: IsSberCardPaymentEnabledUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    authProvider: AuthProvider
): RebillService, UserAuthDelegate {

    /**
     * SupervisorJob keeps one failed request from cancelling the scope, so later logins can still
     * launch requests.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcherProvider.io())

    private val enabledPaymentSystems: Set<PaymentSystemDomain> = run {
        val isSberEnabled = isSberCardPaymentEnabledUseCase()
        val showAllPaymentSystemRebillsAb = getAbTestValueUseCase(ABTest.ShowAllPaymentSystemRebills)
        // A missing or non-numeric test value counts as enabled: "1" or null gives true, while "0"
        // gives false.
        val value = showAllPaymentSystemRebillsAb?.asStringValue()?.value?.toIntOrNull()
        PaymentSystemDomain.withRebillSupport(isSberEnabled, value == null || value == 1)
    }

    init {
        authProvider.addDelegate(this)
    }

    override var savedRebills: Map<PaymentSystemDomain, List<RebillDomain>> = emptyMap()

    override suspend fun requestRebills(): Either<NetworkFailure, List<RebillDomain>> {
        val requestResult = userRebillRepository.requestRebills(enabledPaymentSystems)

        if (requestResult is Either.Right) {
            // Every enabled system gets a key, even with an empty list, so after any success the
            // map is non-empty and cached callers stop re-requesting; failures leave the map
            // unchanged.
            enabledPaymentSystems.forEach { paymentSystem ->
                savedRebills = savedRebills + (paymentSystem to requestResult.value.filter { it.paymentSystem == paymentSystem })
            }
        }

        return requestResult
    }

    override fun userDidLogin() {
        // Cancelling first stops an earlier user's request from writing its rebills after the map
        // is cleared.
        scope.coroutineContext.cancelChildren()
        savedRebills = emptyMap()
        scope.launch {
            requestRebills()
        }
    }

    override fun userDidLogout(loginUser: User?) {
    }

    override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
    }
}
