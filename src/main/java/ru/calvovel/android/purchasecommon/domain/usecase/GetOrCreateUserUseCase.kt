/*
 * Returns the current user, or, when none is present, registers a one-shot auth delegate, starts a
 * relogin unless a login or logout is already running, and suspends until that delegate reports
 * success or failure. A failure comes back as Left holding the error code and reason.
 */
package ru.calvovel.android.purchasecommon.domain.usecase

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.Either

@AllOpen
class GetOrCreateUserUseCase(
    private val accountProvider: AccountProvider,
    private val authProvider: AuthProvider
) {
    private var userAuthDelegate: UserAuthDelegate? = null

    suspend operator fun invoke(): Either<Pair<Int, String>, User?> =
        accountProvider.user?.let { Either.Right(it) } ?: tryToRelogin()

    private fun removeDelegate() {
        userAuthDelegate?.let { authProvider.removeDelegate(it) }
        userAuthDelegate = null
    }

    private suspend fun tryToRelogin(): Either<Pair<Int, String>, User?> {
        val deferred: CompletableDeferred<Either<Pair<Int, String>, User?>> = CompletableDeferred()
        val delegate = object : UserAuthDelegate {
            override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
                authProvider.removeDelegate(this)
                deferred.complete(Either.Left(Pair(errorCode, reason)))
            }

            override fun userDidLogin() {
                authProvider.removeDelegate(this)
                // Success reads the user back from accountProvider, and requireNotNull throws if
                // it is still null.
                deferred.complete(Either.Right(requireNotNull(accountProvider.user)))
            }

            override fun userDidLogout(loginUser: User?) = Unit
        }

        userAuthDelegate = delegate
        authProvider.addDelegate(delegate)
        // If a login or logout is already underway, the delegate waits for that outcome instead of
        // starting another.
        if (!authProvider.isLoginOrLogoutInProgress()) {
            authProvider.reloginOrCreateAutoUser()
        }
        return try {
            deferred.await()
        } catch (e: CancellationException) {
            authProvider.removeDelegate(delegate)
            throw e
        }
    }
}
