/*
 * Returns the signed-in user, or else starts a relogin or auto-user creation and suspends until
 * the auth provider reports the outcome. A temporary delegate registered with the auth provider
 * feeds its callbacks into a CompletableDeferred. The delegate is unregistered on success, on
 * failure or on cancellation. Failures come back as Left with the error code and reason.
 */
package ru.calvovel.android.purchases.common.domain.usecase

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
    /**
     * Non-null only while a relogin result is awaited, so removeDelegate knows what to unregister.
     */
    private var userAuthDelegate: UserAuthDelegate? = null

    private fun removeDelegate() {
        userAuthDelegate?.let { authProvider.removeDelegate(it) }
        userAuthDelegate = null
    }

    private suspend fun tryToRelogin(): Either<Pair<Int, String>, User> {
        val deferred = CompletableDeferred<Either<Pair<Int, String>, User>>()
        userAuthDelegate = object : UserAuthDelegate {
            override fun userDidLogout(loginUser: User?) = Unit
            override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
                removeDelegate()
                deferred.complete(Either.Left(errorCode to reason))
            }
            override fun userDidLogin() {
                removeDelegate()
                // Throws if login is reported while the account provider still has no user.
                deferred.complete(Either.Right(requireNotNull(accountProvider.user)))
            }
        }
        authProvider.addDelegate(userAuthDelegate!!)
        // If a login or logout is already running, none is started, and the delegate waits for
        // that one's outcome.
        if (!authProvider.isLoginOrLogoutInProgress()) {
            authProvider.reloginOrCreateAutoUser()
        }
        try {
            return deferred.await()
        } catch (e: CancellationException) {
            removeDelegate()
            throw e
        }
    }

    suspend operator fun invoke(): Either<Pair<Int, String>, User> {
        val user = accountProvider.user
        if (user != null) return Either.Right(user)
        return tryToRelogin()
    }
}
