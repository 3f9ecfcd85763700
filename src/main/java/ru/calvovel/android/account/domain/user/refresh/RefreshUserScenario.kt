/*
 * Refreshes the signed-in user from the server and applies the result across the account, all
 * inside userAccountScope.link. invoke reads the stored user and credentials, fetches a refreshed
 * user through RefreshUserUseCase, stores its operator subscriptions, picks the network domain,
 * then runs the full update, the subscription check and the notification. A null result means no
 * credentials were found; a Left carries the network failure unchanged.
 */
package ru.calvovel.android.account.domain.user.refresh

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.usecase.InsertAllUserOperatorSubscriptionUseCase
import ru.calvovel.android.account.domain.user.FullUpdateUserUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.extensions.requiredFirst
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.helper.LTDomainHelper

class RefreshUserScenario(
    private val getUserUseCase: GetUserUseCase,
    private val getAuthCredentials: GetUserCredentialsUseCase,
    private val refreshUserUseCase: RefreshUserUseCase,
    private val insertAllUserOperatorSubscriptionUseCase: InsertAllUserOperatorSubscriptionUseCase,
    private val fullUpdateUserUseCase: FullUpdateUserUseCase,
    private val accountDependencyProvider: AccountDependencyProvider,
    private val userNotifyProvider: UserNotifyProvider,
    private val domainHelper: LTDomainHelper,
    private val userAccountScope: UserAccountScope,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger
) {

    suspend operator fun invoke(): Either<NetworkFailure, User>? = userAccountScope.link {
        val user = getUserUseCase()
        // Without credentials nothing is fetched and the whole call yields null, which both
        // invokeJava variants treat as a silent no-op.
        val credentials = getAuthCredentials() ?: return@link null

        var userResult = refreshUserUseCase(user, credentials)
        when (userResult) {
            is Either.Left<NetworkFailure> -> Unit
            is Either.Right<User> -> {
                var resultUser = userResult.value
                val operatorSubscriptions = resultUser.operatorSubscriptions
                // Subscriptions go through the insert use case, and its return value replaces them
                // on the user, so the user carries whatever that use case returns rather than the
                // raw server list.
                resultUser.setOperatorSubscriptions(insertAllUserOperatorSubscriptionUseCase(operatorSubscriptions))
                userResult = Either.Right(resultUser)
            }
        }

        when (userResult) {
            is Either.Left<NetworkFailure> -> userResult
            is Either.Right<User> -> {
                val user = userResult.value
                val libraries = user.libraries
                // The library domain is forced only when biblioType is 2 and at least one library
                // is present; every other user, including type 2 with a null or empty list, gets
                // the default domain.
                if (user.biblioType == 2 && libraries != null && libraries.isNotEmpty()) {
                    // Only the first library's domain is used, trimmed of surrounding whitespace.
                    val domainName = libraries.requiredFirst().domain?.trim() ?: ""
                    logger.d("Force using lib domain: %s", domainName)
                    domainHelper.setLibDomain(domainName)
                } else {
                    logger.d("Using user selected domain")
                    domainHelper.useDefaultDomain()
                }

                // The full update, the relevance check and the notification run in this order and
                // only on success; a Left skips all of them.
                fullUpdateUserUseCase(user, credentials)

                accountDependencyProvider.checkUserSubscriptionRelevance(user)

                userNotifyProvider.notifyUserUpdate(user)

                Either.Right(user)
            }
        }
    }

    @Deprecated(
        message = "Use suspend version",
        replaceWith = ReplaceWith("invoke()")
    )
    /**
     * The result is dropped, so a failure or a missing-credentials null is not reported to the
     * caller.
     */
    fun invokeJava() {
        userAccountScope.launch {
            this@RefreshUserScenario()
        }
    }

    @Deprecated(
        message = "Use suspend version",
        replaceWith = ReplaceWith("invoke()")
    )
    fun invokeJava(
        callbackSuccess: (user: User) -> Unit,
        callbackFailure: (failure: NetworkFailure) -> Unit
    ) {
        userAccountScope.launch {
            // A null result ends the coroutine without calling either callback.
            val result = this@RefreshUserScenario() ?: return@launch
            // The callbacks run on the dispatcher from coroutineDispatcherProvider.ui(), and
            // exactly one of them runs for each refresh that returns a non-null result.
            withContext(coroutineDispatcherProvider.ui()) {
                when (result) {
                    is Either.Left<NetworkFailure> -> {
                        callbackFailure(result.value)
                    }
                    is Either.Right<User> -> {
                        callbackSuccess(result.value)
                    }
                }
            }
        }
    }
}
