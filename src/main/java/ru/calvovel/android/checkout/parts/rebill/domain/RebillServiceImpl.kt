/*
 * Keeps an in-memory cache of rebills per type, filled through the repository either directly or
 * by a coroutine on the IO dispatcher. It registers itself with the auth provider at construction.
 * On login it cancels running syncs, clears the cache and re-fetches the previously cached types.
 * A failed fetch leaves the cache unchanged.
 */
package ru.calvovel.android.checkout.parts.rebill.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.parts.rebill.RebillService
import ru.calvovel.android.checkout.parts.rebill.model.RebillType
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.purchase.RebillInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RebillServiceImpl(
    private val userRebillRepository: UserRebillRepository,
    authProvider: AuthProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : RebillService, UserAuthDelegate {

    private val scope = CoroutineScope(coroutineDispatcherProvider.io())

    init {
        authProvider.addDelegate(this)
    }

    override var savedRebills: Map<RebillType, List<RebillInfo>> = emptyMap()

    override suspend fun requestRebills(types: Set<RebillType>): Either<NetworkFailure, List<RebillInfo>> {
        val result = userRebillRepository.requestRebills(types)
        if (result is Either.Right) {
            // Each requested type stores only the rebills whose payment system id matches it. A
            // type with no matches is stored as an empty list, which keeps it as a key for the
            // next resync.
            types.forEach { type ->
                val rebills = result.value.filter { rebill -> rebill.paymentSystemId == type.paymentSystemId }
                savedRebills += (type to rebills)
            }
        }
        return result
    }

    override fun startSyncRebills(types: Set<RebillType>) {
        // The result is discarded, so callers observe the outcome only through savedRebills.
        scope.launch {
            requestRebills(types)
        }
    }

    override fun userDidLogin() {
        // Cancelling first stops a sync still pending for the previous user from refilling the
        // cache after it is cleared.
        scope.coroutineContext.cancelChildren()
        // Remember the cached types before clearing so they are synced again for the new user
        val types = savedRebills.keys
        savedRebills = emptyMap()

        startSyncRebills(types)
    }

    /**
     * Failed logins and logouts leave the cache as it is.
     */
    override fun didFailToLogin(login: String, errorCode: Int, reason: String) = Unit
    override fun userDidLogout(loginUser: User?) = Unit
}
