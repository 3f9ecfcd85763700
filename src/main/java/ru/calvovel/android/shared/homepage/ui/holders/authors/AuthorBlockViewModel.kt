/*
 * Drives a homepage block that lists the authors of one book (artId) and keeps their follow state
 * current. load fetches the book, turns its persons into author items, publishes them into
 * uiState, and then collects a stream of subscription changes that patches each item's flag.
 * Follow clicks either open login or subscribe/unfollow, then emit one-shot AuthorBlockEvent
 * values and report analytics. Every click handler reads authors from the current LoadedBlock, so
 * load must have produced content first. subscriptionJob is shared by load and
 * subscribeOnAuthorSubscriptions, and each of them cancels the previous observation before a new
 * one starts.
 */
package ru.calvovel.android.shared.homepage.ui.holders.authors

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.domain.usecase.AuthorSubscriptionChange
import ru.calvovel.android.account.domain.usecase.ReloadAuthorSubscriptionsUseCase
import ru.calvovel.android.account.domain.usecase.SubscribeOnAuthorSubscriptionsUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookinfo.domain.usecase.ShouldShowAuthOnAuthorSubscribedUseCase
import ru.calvovel.android.commons.baseui.extended.SnackbarDelegate
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthAdditionalInfo
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.strings.R
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.follows.usecase.UnfollowPersonUpdateUseCase
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionItemType
import ru.calvovel.android.notificationsubscription.domain.usecase.SubscribeToNotificationsUseCase
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.author.domain.GenerateAuthorAvatarByIdUseCase
import ru.calvovel.android.shared.author.presentation.AuthorItemUiState
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

class AuthorBlockViewModel(
    private val artId: Long,
    private val sourceInternal: SourceInternal,
    override val dispatcherProvider: CoroutineDispatcherProvider,
    override val homepageAnalytic: HomepageAnalytic,
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val appNavigator: AppNavigator,
    private val snackbarDelegate: SnackbarDelegate,
    private val subscribeToNotificationsUseCase: SubscribeToNotificationsUseCase,
    private val unfollowPersonUpdateUseCase: UnfollowPersonUpdateUseCase,
    private val reloadAuthorSubscriptionsUseCase: ReloadAuthorSubscriptionsUseCase,
    internal val subscribeOnAuthorSubscriptionsUseCase: SubscribeOnAuthorSubscriptionsUseCase,
    private val generateAuthorAvatarByIdUseCase: GenerateAuthorAvatarByIdUseCase,
    private val shouldShowAuthOnAuthorSubscribedUseCase: ShouldShowAuthOnAuthorSubscribedUseCase,
    private val sendAuthorBlockPersonClickEventUseCase: SendAuthorBlockPersonClickEventUseCase,
    private val sendAuthorBlockPersonFollowClickEventUseCase: SendAuthorBlockPersonFollowClickEventUseCase,
) : BlockViewModel<BlockLoadedState.AuthorsBlockLoadedState>() {

    /**
     * Collection of the subscription-change stream for the currently shown authors; null until the
     * first non-empty load.
     */
    private var subscriptionJob: Job? = null

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects events is
     * dropped rather than delivered later.
     */
    private val mutableEvents = MutableSharedFlow<AuthorBlockEvent>()
    internal val events = mutableEvents.asSharedFlow()

    fun load() {
        // Stops the old observation before the list is rebuilt; if the new list turns out empty,
        // no observation runs afterwards.
        subscriptionJob?.cancel()

        viewModelScope.launch(dispatcherProvider.io()) {
            // A null book is treated the same as a book without matching persons and ends in
            // EmptyDataBlock.
            val book = getDetailedCardBookInfoUseCase(artId, RequestDataStrategy.CACHE_OR_NETWORK)
            val authorList = if (book != null) {
                createAuthorItems(book)
            } else {
                emptyList()
            }

            if (authorList.isEmpty()) {
                uiState.update {
                    EmptyDataBlock()
                }
            } else {
                uiState.update {
                    LoadedBlock(
                        content = BlockLoadedState.AuthorsBlockLoadedState(
                            authors = authorList.toPersistentList(),
                        )
                    )
                }

                // Started only after uiState holds a LoadedBlock, because
                // applyObservedSubscription ignores changes until then.
                subscribeOnAuthorSubscriptions(authorList)
            }
        }
    }

    fun onAuthorSubscriptionClick(authorId: String) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Returns without effect when the block is not loaded or the id is not in the list.
            val author = getCurrentContent()?.authors?.firstOrNull {
                it.id == authorId
            } ?: return@launch
            val isSubscribed = author.isSubscribed

            // The use case receives the current flag; when it answers true, the login screen opens
            // on the ui dispatcher and no subscription call is made.
            if (shouldShowAuthOnAuthorSubscribedUseCase(isSubscribed)) {
                withContext(dispatcherProvider.ui()) {
                    appNavigator.startAuth(
                        StartAuthArgs(
                            sourceInternal,
                            null,
                            AuthAdditionalInfo(R.string.enter_to_subscribe),
                            AuthDefaultState.Login,
                            true,
                        )
                    )
                }
            } else {
                toggleAuthorSubscription(authorId, isSubscribed)
            }

            // Sent in both branches with the intended new state (!isSubscribed), including when
            // login was shown or the toggle failed.
            sendAuthorBlockPersonFollowClickEventUseCase(!isSubscribed, artId, authorId, author.personType, sourceInternal)
        }
    }

    fun openAuthor(authorId: String) {
        // Navigation runs at once on the caller's thread; only the analytics call moves to io, and
        // personType is null if the block is not loaded.
        appNavigator.openAuthorFragment(authorId)

        viewModelScope.launch(dispatcherProvider.io()) {
            val authorType = getCurrentContent()?.authors?.find { it.id == authorId }?.personType
            sendAuthorBlockPersonClickEventUseCase(artId, authorId, authorType, sourceInternal)
        }
    }

    fun openAllAuthors() {
        appNavigator.openAuthorsListFragment(artId, sourceInternal = sourceInternal)
    }

    fun showSnackbarByDelegate(resId: Int) {
        snackbarDelegate.showMessageOnActivity(resId)
    }

    /**
     * Keeps persons of type 0 that have an imageUrl and drops repeated ids, keeping the first. For
     * example, persons (5, type 0), (5, type 0), (7, type 1) all with images give one item with id
     * "5". The avatar URL comes from the id and AUTHOR_IMAGE_SIZE, not from imageUrl, and a null
     * isSubscribed becomes false.
     */
    private fun createAuthorItems(bookInfo: DetailedBookDomain): List<AuthorItemUiState> {
        return bookInfo.persons
            .filter { it.type == 0 && it.imageUrl != null }
            .distinctBy { it.id }
            .map {
                AuthorItemUiState(
                    id = it.id.toString(),
                    name = it.fullName,
                    personType = it.type,
                    avatarUrl = generateAuthorAvatarByIdUseCase(
                        it.id.toString(),
                        AUTHOR_IMAGE_SIZE,
                    ),
                    isSubscribed = it.isSubscribed == true,
                )
            }
    }

    /**
     * Null whenever uiState is empty or not yet loaded.
     */
    private fun getCurrentContent(): BlockLoadedState.AuthorsBlockLoadedState? =
        (uiState.value as? LoadedBlock<BlockLoadedState.AuthorsBlockLoadedState>)?.content

    private fun subscribeOnAuthorSubscriptions(authors: List<AuthorItemUiState>) {
        subscriptionJob?.cancel()

        // Ids that do not parse as Int are left out, so an id above Int.MAX_VALUE is never
        // observed.
        val authorIds = authors.mapNotNull { it.id.toIntOrNull() }

        subscriptionJob = viewModelScope.launch(dispatcherProvider.io()) {
            subscribeOnAuthorSubscriptionsUseCase(authorIds).collect { change ->
                applyObservedSubscription(change)
            }
        }
    }

    // Updates the shown subscription flag only when it differs from the observed one
    internal fun applyObservedSubscription(change: AuthorSubscriptionChange) {
        // The first check skips the state update when the flag already matches. The update lambda
        // re-reads the state because it may run against a newer value, and it leaves the state
        // unchanged if it is no longer a LoadedBlock.
        val content = (uiState.value as? LoadedBlock<BlockLoadedState.AuthorsBlockLoadedState>)?.content ?: return
        val authorId = change.authorId.toString()
        val author = content.authors.firstOrNull { it.id == authorId }
        if (author != null && author.isSubscribed != change.isSubscribed) {
            uiState.update { state ->
                val current = (state as? LoadedBlock<BlockLoadedState.AuthorsBlockLoadedState>)?.content
                    ?: return@update state
                LoadedBlock(
                    current.copy(
                        current.authors.map {
                            if (it.id == authorId) {
                                it.copy(isSubscribed = change.isSubscribed)
                            } else {
                                it
                            }
                        }.toPersistentList()
                    )
                )
            }
        }
    }

    /**
     * Subscribes when not subscribed and unfollows otherwise. Ids come from Long.toString in
     * createAuthorItems, so toLong parses them.
     */
    private suspend fun toggleAuthorSubscription(authorId: String, isCurrentlySubscribed: Boolean) {
        val result = if (!isCurrentlySubscribed) {
            subscribeToNotificationsUseCase(authorId, NotificationSubscriptionItemType.PERSON)
        } else {
            unfollowPersonUpdateUseCase(authorId.toLong())
        }

        when (result) {
            is Either.Left -> {
                val failure = result.value
                // NoConnection gets its own event; every other failure maps to SubscriptionFailed.
                val event = if (failure is NetworkFailure.NoConnection) {
                    AuthorBlockEvent.SubscriptionFailedNoConnection
                } else {
                    AuthorBlockEvent.SubscriptionFailed
                }
                mutableEvents.emit(event)
                // On failure nothing is reloaded and the shown flag keeps its old value.
                return
            }
            is Either.Right -> {
                // The flag in uiState is not flipped here; it changes only when
                // applyObservedSubscription receives a matching change.
                reloadAuthorSubscriptionsUseCase()
            }
        }

        // Success is reported only for a new subscription, not for unfollowing
        if (!isCurrentlySubscribed) {
            mutableEvents.emit(AuthorBlockEvent.SubscriptionSucceeded)
        }
    }

    companion object {
        /**
         * Passed to generateAuthorAvatarByIdUseCase for every author avatar.
         */
        private const val AUTHOR_IMAGE_SIZE = 100
    }
}
