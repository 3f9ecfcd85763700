/*
 * Shows the authors of one book as a vertical list and keeps each author's follow flag current. On
 * creation it loads the book card from cache or network on the IO dispatcher, turns it into list
 * items and stores them as Data state. Only after that does it start watching subscription
 * changes, because that step reads the current state. Author clicks open the author screen and
 * send analytics. Follow clicks either go through an auth step or call subscribe or unfollow, then
 * reload subscriptions and report the intended new follow state.
 */
package ru.calvovel.android.bookcard.presentation

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.domain.usecase.AuthorSubscriptionChange
import ru.calvovel.android.account.domain.usecase.ReloadAuthorSubscriptionsUseCase
import ru.calvovel.android.account.domain.usecase.SubscribeOnAuthorSubscriptionsUseCase
import ru.calvovel.android.bookcard.domain.analytics.SendPersonClickEventScenario
import ru.calvovel.android.bookcard.domain.analytics.SendPersonFollowClickEventScenario
import ru.calvovel.android.bookcard.domain.creator.AuthorItemsCreator
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.AuthorItemClickListener
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.VerticalAuthorItem
import ru.calvovel.android.bookinfo.domain.usecase.ShouldShowAuthOnAuthorSubscribedUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.baseui.extended.SnackbarDelegate
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.follows.usecase.UnfollowPersonUpdateUseCase
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionItemType
import ru.calvovel.android.notificationsubscription.domain.usecase.SubscribeToNotificationsUseCase
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class AuthorsListViewModel(
    savedStateHandle: SavedStateHandle,
    internal val authorItemsCreator: AuthorItemsCreator,
    internal val navigator: AppNavigator,
    internal val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoFoundationScenario,
    internal val sendPersonClickEventScenario: SendPersonClickEventScenario,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val subscribeToNotificationsUseCase: SubscribeToNotificationsUseCase,
    internal val unfollowPersonUpdateUseCase: UnfollowPersonUpdateUseCase,
    internal val reloadAuthorSubscriptionsUseCase: ReloadAuthorSubscriptionsUseCase,
    internal val subscribeOnAuthorSubscriptionsUseCase: SubscribeOnAuthorSubscriptionsUseCase,
    internal val shouldShowAuthOnAuthorSubscribedUseCase: ShouldShowAuthOnAuthorSubscribedUseCase,
    internal val sendPersonFollowClickEventScenario: SendPersonFollowClickEventScenario,
    internal val snackbarDelegate: SnackbarDelegate,
) : BaseViewModel<AuthorsListUiState>(), AuthorItemClickListener {

    /**
     * One-off UI events. With the default of no replay, an event emitted while nothing collects is
     * dropped.
     */
    internal val mutableAuthorsListEvents = MutableSharedFlow<AuthorsListUiEvent>()

    internal val authorsListEvents: SharedFlow<AuthorsListUiEvent> = mutableAuthorsListEvents.asSharedFlow()

    /**
     * Construction fails with IllegalStateException if the caller did not put a bookId under
     * BOOK_ID_PARAM.
     */
    internal val bookId: Long = savedStateHandle.get<Long>(BOOK_ID_PARAM) ?: error("must provide bookId")
    /**
     * Optional; a missing value falls back to 0 when items are built.
     */
    internal val personType: Int? = savedStateHandle.get<Int>(PERSON_TYPE_PARAM)
    internal val sourceInternal: SourceInternal = savedStateHandle.get<SourceInternal>(SOURCE_INTERNAL_PARAM)
        ?: error("must provide sourceInternal")

    /**
     * If the scenario returns null, the state stays Loading and no subscription observation is
     * started. setState must come before subscribeOnAuthorSubscriptions, which returns early
     * unless the state is Data.
     */
    init {
        launch(coroutineDispatcherProvider.io()) {
            getDetailedCardBookInfoFoundationScenario.invoke(bookId, RequestDataStrategy.CACHE_OR_NETWORK)?.let {
                setState(AuthorsListUiState.Data(createAuthorItems(it)))
                subscribeOnAuthorSubscriptions()
            }
        }
    }


    internal fun createAuthorItems(bookCard: DetailedBookDomain): List<DelegateAdapterItem> {
        // A null personType is passed on as 0.
        return authorItemsCreator.createVerticalList(bookCard, personType ?: 0)
    }

    internal fun subscribeOnAuthorSubscriptions() {
        val data = currentStateValue as? AuthorsListUiState.Data ?: return
        // Item ids are strings; only VerticalAuthorItem entries with numeric ids are watched, so
        // "123" becomes 123 while "abc" is skipped.
        val authorIds = data.content.mapNotNull { (it as? VerticalAuthorItem)?.id?.toIntOrNull() }
        launch(
            coroutineDispatcherProvider.io(),
            block = AuthorsListViewModelSubscribeOnAuthorSubscriptionsClosure1x1(this, authorIds)
        )
    }

    /**
     * Patches only the item whose string id equals the change's authorId as text, so authorId 42
     * matches the item "42"; other items are kept unchanged.
     */
    internal suspend fun updateCurrentAuthorSubscriptionState(change: AuthorSubscriptionChange) {
        val data = currentStateValue as? AuthorsListUiState.Data ?: return
        val authors = data.content.map {
            if (it is VerticalAuthorItem && it.id == change.authorId.toString())
                it.copy(isSubscribed = change.isSubscribed) else it
        }
        // Only push a new state when some author's subscription actually changed
        if (authors != data.content) {
            setState(data.copy(authors))
        }
    }

    /**
     * Navigation runs at once on the caller's thread; the click analytics are sent afterwards on
     * IO.
     */
    override fun onAuthorClick(authorId: String, personType: Int?) {
        navigator.openAuthorFragment(authorId)
        launch(
            coroutineDispatcherProvider.io(),
            block = AuthorsListViewModelSendPersonClickEventClosure(this, personType, authorId)
        )
    }

    override fun onAuthorSubscriptionClick(authorId: String) {
        launch(coroutineDispatcherProvider.io()) {
            // Reads the author's current follow flag from the list. If the state is not Data or
            // the author is not in it, the whole click is ignored and no analytics are sent.
            val isSubscribed = (currentStateValue as? AuthorsListUiState.Data)?.content
                ?.filterIsInstance<VerticalAuthorItem>()
                ?.firstOrNull { it.id == authorId }?.isSubscribed
                ?: return@launch

            // The use case decides from the current flag whether an auth step on the UI dispatcher
            // replaces the toggle.
            if (shouldShowAuthOnAuthorSubscribedUseCase(isSubscribed)) {
                withContext(
                    coroutineDispatcherProvider.ui(),
                    AuthorsListViewModelOnAuthorSubscriptionClickClosure1x1x1x1(this@AuthorsListViewModel)
                )
            } else {
                toggleAuthorSubscription(authorId, isSubscribed)
            }

            // The type is read again after the toggle; it is null if the author is no longer in
            // the list.
            val personType = (currentStateValue as? AuthorsListUiState.Data)?.content
                ?.filterIsInstance<VerticalAuthorItem>()
                ?.firstOrNull { it.id == authorId }
                ?.type
            // Reports the intended state, the opposite of the flag read before, even when the auth
            // branch ran instead of the toggle.
            sendPersonFollowClickEventScenario(
                bookId,
                personType,
                authorId,
                !isSubscribed,
                sourceInternal,
            )
        }
    }

    /**
     * A false flag subscribes to the person's notifications and a true flag unfollows. The
     * unfollow path needs a numeric id, because toLong throws on text such as "abc". Both calls
     * return a result folded into a failure side and a success side.
     */
    internal suspend fun toggleAuthorSubscription(authorId: String, isSubscribed: Boolean) {
        (if (!isSubscribed) {
            subscribeToNotificationsUseCase(
                authorId,
                NotificationSubscriptionItemType.PERSON
            )
        } else {
            unfollowPersonUpdateUseCase.invoke(authorId.toLong())
        }).fold(
            ifLeft = {
                when (it) {
                    is NetworkFailure.HttpFailure -> launch(
                        block = AuthorsListViewModelSendDataLoadingErrorEventClosure(this@AuthorsListViewModel)
                    )

                    is NetworkFailure.NoConnection -> launch(
                        block = AuthorsListViewModelSendNoConnectionErrorEventClosure(this@AuthorsListViewModel)
                    )
                }
            },
            ifRight = {
                reloadAuthorSubscriptionsUseCase()
                if (isSubscribed.not()) {
                    // Launched only after a successful new subscription, never after an unfollow.
                    launch(block = AuthorsListViewModelToggleAuthorSubscriptionClosure3x1(this@AuthorsListViewModel))
                }
            }
        )
    }

    /**
     * Keys under which the caller supplies the screen arguments in the SavedStateHandle.
     */
    companion object {
        const val BOOK_ID_PARAM = "AuthorsListViewModel.bookId"
        const val PERSON_TYPE_PARAM = "AuthorsListViewModel.personType"
        const val SOURCE_INTERNAL_PARAM = "AuthorsListViewModel.sourceInternal"
    }

    /**
     * The screen starts as Loading until the init load stores Data.
     */
    override fun createInitialState(): AuthorsListUiState = AuthorsListUiState.Loading

    /**
     * Shows the message through the delegate at activity level rather than on a view of this
     * screen.
     */
    fun showSnackbar(@StringRes resId: Int) {
        snackbarDelegate.showMessageOnActivity(resId)
    }
}
