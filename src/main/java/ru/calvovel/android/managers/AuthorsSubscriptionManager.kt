/*
 * Keeps a local store of the user's author subscriptions in step with the network and exposes it
 * as flows. A network fetch runs at creation and again on each login, and it replaces the stored
 * list only when the result is Either.Right; failed fetches are dropped silently. Logout waits for
 * the latest login fetch to stop before clearing the store, and a failed login also clears it.
 * Subscribe and unsubscribe first make the remote change, then start a fresh fetch and call
 * onSuccess without waiting for that fetch.
 */
package ru.calvovel.android.managers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.AuthorSubscription
import ru.calvovel.android.account.domain.AuthorSubscriptionsRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.observers.account.UserAuthCallback
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.follows.usecase.UnfollowPersonUpdateUseCase
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionItemType
import ru.calvovel.android.notificationsubscription.domain.usecase.SubscribeToNotificationsUseCase

class AuthorsSubscriptionManager(
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    authorSubscriptionsRepository: AuthorSubscriptionsRepository,
    subscribeToNotificationsUseCase: SubscribeToNotificationsUseCase,
    unfollowPersonUpdateUseCase: UnfollowPersonUpdateUseCase,
    userAuthObserver: UserAuthObserver,
    sendNonFatalUseCase: SendNonFatalUseCase,
) : UserAuthCallback {
    private val repository = authorSubscriptionsRepository
    private val subscribeUseCase = subscribeToNotificationsUseCase
    private val unfollowUseCase = unfollowPersonUpdateUseCase
    private val nonFatalUseCase = sendNonFatalUseCase
    /**
     * The scope lives as long as this manager; only the fetch started on login is cancelled, on logout.
     */
    private val scope = CoroutineScope(coroutineDispatcherProvider.io())

    /**
     * Holds only the most recent login fetch; a second login overwrites it, so logout cancels only
     * the latest one.
     */
    private var loginFetchJob: Job? = null

    /**
     * Obtained from the repository once at construction, so every caller receives this same Flow
     * object.
     */
    val allAuthorSubscriptionsFlow: Flow<List<AuthorSubscription>> = authorSubscriptionsRepository.getAllAuthorSubscriptionsAsFlow()

    fun getAuthorSubscriptionByIdAsFlow(id: String): Flow<AuthorSubscription?> =
        repository.getAuthorSubscriptionByIdAsFlow(id)

    /**
     * Fetches once on creation whatever the auth state, then registers for auth events; a Left
     * result leaves the stored data as it was.
     */
    init {
        scope.launch {
            when (val result = repository.getAllAuthorSubscriptionsFromNetwork()) {
                is Either.Left -> Unit
                is Either.Right -> repository.saveAllAuthorSubscriptions(result.value)
            }
        }
        userAuthObserver.addUserAuthCallback(this)
    }

    override fun onUserLoggedIn() {
        loginFetchJob = scope.launch {
            when (val result = repository.getAllAuthorSubscriptionsFromNetwork()) {
                is Either.Left -> Unit
                is Either.Right -> repository.saveAllAuthorSubscriptions(result.value)
            }
        }
    }

    override fun onUserLoggedOut(isAutoUser: Boolean) {
        // Captured before launching so the coroutine acts on the job that existed at logout, even
        // if a later login replaces loginFetchJob meanwhile.
        val pendingFetch = loginFetchJob
        scope.launch {
            // cancelAndJoin waits until the fetch has stopped, so its save cannot run after the
            // clear and fill the store again.
            pendingFetch?.cancelAndJoin()
            repository.clearAuthorSubscriptions()
        }
    }

    /**
     * The error code and reason are ignored; only the stored subscriptions are cleared.
     */
    override fun onUserLoginFailed(errorCode: Int, errorReason: String?) {
        scope.launch { repository.clearAuthorSubscriptions() }
    }

    fun subscribe(authorId: String, onSuccess: () -> Unit) {
        scope.launch {
            when (subscribeUseCase(authorId, NotificationSubscriptionItemType.PERSON)) {
                is Either.Left -> Unit
                is Either.Right -> {
                    // Launched as a separate coroutine rather than awaited, so onSuccess runs
                    // right after the remote subscribe succeeds, possibly before the refreshed
                    // list is saved, and it runs on the IO dispatcher.
                    scope.launch {
                        when (val result = repository.getAllAuthorSubscriptionsFromNetwork()) {
                            is Either.Left -> Unit
                            is Either.Right -> repository.saveAllAuthorSubscriptions(result.value)
                        }
                    }
                    onSuccess()
                }
            }
        }
    }

    fun unsubscribe(authorId: String, onSuccess: () -> Unit) {
        scope.launch {
            // Unfollow needs a numeric id: "123" becomes 123L, while "abc" gives null, is reported
            // as a non-fatal, and onSuccess is never called.
            val id = authorId.toLongOrNull()
            if (id == null) {
                nonFatalUseCase(NonFatal.AuthorLoadFailure(authorId))
                return@launch
            }
            // A Left result is dropped without any report, and onSuccess is not called.
            when (unfollowUseCase(id)) {
                is Either.Left -> Unit
                is Either.Right -> {
                    scope.launch {
                        when (val result = repository.getAllAuthorSubscriptionsFromNetwork()) {
                            is Either.Left -> Unit
                            is Either.Right -> repository.saveAllAuthorSubscriptions(result.value)
                        }
                    }
                    onSuccess()
                }
            }
        }
    }
}
