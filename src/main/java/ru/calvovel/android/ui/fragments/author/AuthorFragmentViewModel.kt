/*
 * Backs an author screen by publishing the author paired with a subscribed flag through LiveData,
 * first from the local database cache and then from the server. Init turns the subscription flow
 * into a StateFlow and starts collecting it, so the flag is re-posted whenever the subscription
 * changes. It then triggers the first load, registers for network events so a load reruns when
 * connectivity returns, and passes the id as a Long to the mark-as-viewed use case. The isLoading
 * flag keeps loads from overlapping. actionSubscribe toggles the subscription from the last posted
 * flag, and Factory builds the view model from its constructor arguments.
 */
package ru.calvovel.android.ui.fragments.author

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.sql.SQLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.account.domain.AuthorSubscription
import ru.calvovel.android.ralvifen.models.DataError
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.follows.usecase.MarkPersonsUpdateAsViewedUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.managers.AuthorsSubscriptionManager
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionType
import ru.calvovel.android.shared.author.data.toAuthor
import ru.calvovel.android.shared.author.domain.GetAuthorUseCase

class AuthorFragmentViewModel(
    val authorId: String,
    application: Application,
    private val logger: Logger,
    private val getAuthorUseCase: GetAuthorUseCase,
    private val markPersonsUpdateAsViewedUseCase: MarkPersonsUpdateAsViewedUseCase
) : AndroidViewModel(application), NetworkAvailabilityReceiver.NetworkStateReceiverListener {

    /**
     * Loads run here on the Default dispatcher rather than in viewModelScope, so this scope must
     * be cancelled by hand in onCleared.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    private val _authorInfo = MutableLiveData<Pair<Author, Boolean>>()
    val authorInfo: LiveData<Pair<Author, Boolean>> = _authorInfo

    private val _error = MutableLiveData<DataError>()
    val error: LiveData<DataError> = _error

    private val authorsSubscriptionManager by KoinJavaComponent.inject<AuthorsSubscriptionManager>(AuthorsSubscriptionManager::class.java)
    private val networkStateReceiver by KoinJavaComponent.inject<NetworkAvailabilityReceiver>(NetworkAvailabilityReceiver::class.java)

    /**
     * Starts as a flow holding null, so isSubscribed reads false until init replaces it with the
     * stateIn result.
     */
    private var subscriptionState: StateFlow<AuthorSubscription?> = MutableStateFlow(null)
    private var isLoading: Boolean = false

    init {
        viewModelScope.launch {
            val subscriptionFlow = authorsSubscriptionManager.getAuthorSubscriptionByIdAsFlow(authorId)

            // stateIn suspends until the subscription flow emits its first value, so the observer,
            // the first load and listener registration all wait for it.
            subscriptionState = subscriptionFlow.stateIn(viewModelScope)

            observeAuthorSubscription()

            loadAuthorInfo(authorId)
            networkStateReceiver.addListener(this@AuthorFragmentViewModel)

            // authorId must parse as a Long; toLong throws otherwise.
            markPersonsUpdateAsViewedUseCase(listOf(authorId.toLong()))
        }
    }

    /**
     * Both subscribed types count as subscribed, with notifications on or off; a null subscription
     * or any other type gives false.
     */
    internal fun isSubscribed(subscription: AuthorSubscription?): Boolean =
        when (subscription?.notificationSubscriptionType) {
            NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_ON,
            NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_OFF -> true
            else -> false
        }

    private fun observeAuthorSubscription() {
        viewModelScope.launch {
            subscriptionState.collect { subscription ->
                _authorInfo.value?.let {
                    _authorInfo.postValue(it.first to isSubscribed(subscription))
                }
            }
        }
    }

    private fun loadAuthorInfo(authorId: String) {
        // A call made while a load is running returns at once; both result branches reset the
        // flag.
        if (isLoading) {
            return
        }

        isLoading = true
        coroutineScope.launch {
            // Show the locally cached author first, then refresh it from the server
            var cachedAuthor = try {
                DatabaseHelper.getInstance().authorDao
                    .queryBuilder()
                    .where()
                    .eq("catalit_id", authorId)
                    .queryForFirst()
            } catch (e: SQLException) {
                logger.e(e, "Error on getting author from database")
                // The database error is logged and rethrown wrapped, which ends this load
                // coroutine before the server request.
                throw RuntimeException(e)
            }

            // A cached author is shown only if its url is set; otherwise the screen waits for the
            // server result.
            if (cachedAuthor?.url != null) {
                viewModelScope.launch {
                    _authorInfo.postValue(
                        cachedAuthor to isSubscribed(subscriptionState.value)
                    )
                }
            }

            when (val result = getAuthorUseCase(authorId)) {
                is Either.Left -> {
                    // Only a 404 posts an error and records a non-fatal report; other error codes
                    // just end the load.
                    when (result.value.errorCode) {
                        404 -> {
                            FirebaseCrashlytics.getInstance().setCustomKey("author_id", authorId)
                            FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error")
                            FirebaseCrashlytics.getInstance()
                                .recordException(NullPointerException("Wrong author id. No such author on server"))
                            _error.postValue(DataError(ERROR_NO_SUCH_AUTHOR, "Wrong author id. No such author on server"))
                        }
                    }

                    isLoading = false
                }

                is Either.Right -> {
                    val authorDomain = result.value.toAuthor()
                    // The server author is posted only when it differs from the cached one; with
                    // no cached row, cachedAuthor is null and the server author is always posted.
                    if (cachedAuthor != authorDomain) {
                        viewModelScope.launch {
                            _authorInfo.postValue(
                                authorDomain to isSubscribed(subscriptionState.value)
                            )
                        }
                    }

                    isLoading = false
                }
            }
        }
    }

    override fun onNetworkAvailable() {
        // Reloads when connectivity returns, still subject to the isLoading guard.
        loadAuthorInfo(authorId)
    }

    override fun onNetworkUnavailable() {}

    fun actionSubscribe() {
        // Decides from the last posted flag: false subscribes, true unsubscribes, and nothing
        // happens before an author is posted. The callbacks are empty; the new state reaches the
        // screen through the subscription flow observer.
        _authorInfo.value?.let {
            if (!it.second) {
                authorsSubscriptionManager.subscribe(authorId) {}
            } else {
                authorsSubscriptionManager.unsubscribe(authorId) {}
            }
        }
    }

    override fun onCleared() {
        // Unregisters so the receiver no longer calls a cleared view model; viewModelScope is
        // cancelled by the framework.
        networkStateReceiver.removeListener(this)
        coroutineScope.cancel()
        super.onCleared()
    }

    companion object {
        /**
         * Error code placed in DataError when the server answers 404 for the author id.
         */
        const val ERROR_NO_SUCH_AUTHOR = -1
    }

    /**
     * Wraps the given arguments in a Factory for use with ViewModelProvider.
     */
    object ViewModelsProvider {

        fun provideAuthorViewModel(
            application: Application,
            authorId: String,
            logger: Logger,
            getAuthorUseCase: GetAuthorUseCase,
            markPersonsUpdateAsViewedUseCase: MarkPersonsUpdateAsViewedUseCase
        ): ViewModelProvider.Factory = Factory(
            authorId = authorId,
            application = application,
            logger = logger,
            getAuthorUseCase = getAuthorUseCase,
            markPersonsUpdateAsViewedUseCase = markPersonsUpdateAsViewedUseCase
        )
    }

    class Factory(
        val authorId: String,
        val application: Application,
        val logger: Logger,
        private val getAuthorUseCase: GetAuthorUseCase,
        private val markPersonsUpdateAsViewedUseCase: MarkPersonsUpdateAsViewedUseCase
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * create ignores modelClass and always builds an AuthorFragmentViewModel, so the unchecked
         * cast to T holds only when that class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AuthorFragmentViewModel(
                authorId = authorId,
                application = application,
                logger = logger,
                getAuthorUseCase = getAuthorUseCase,
                markPersonsUpdateAsViewedUseCase = markPersonsUpdateAsViewedUseCase
            ) as T
        }
    }
}
