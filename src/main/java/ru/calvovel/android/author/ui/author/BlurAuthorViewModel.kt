/*
 * Backs an author screen: it loads the author into an observable UI state, follows the user's
 * subscription to that author, and handles the follow and support buttons. The UI state moves from
 * None to Loading to author data, and every later edit (donation flag, app bar flag, follower
 * count) applies only once author data is present. Loading and the subscribe, unsubscribe and
 * app-bar work run in closure objects that receive this view model, mostly on the IO dispatcher. A
 * network listener retries loading, and clearing the view model undoes the listener, the Koin
 * scope and the stored app bar state. Top-level helpers map a domain author and its subscription
 * into that UI data.
 */
package ru.calvovel.android.author.ui.author

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.AuthorSubscription
import ru.calvovel.android.account.domain.usecase.ReloadAuthorSubscriptionsUseCase
import ru.calvovel.android.author.domain.BuildAuthorDonationUrlScenario
import ru.calvovel.android.author.domain.GetAuthorSubscriptionByIdAsFlowUseCase
import ru.calvovel.android.author.domain.GetDonationAvailabilityUseCase
import ru.calvovel.android.bookinfo.domain.usecase.ShouldShowAuthOnAuthorSubscribedUseCase
import ru.calvovel.android.booklist.domain.usecase.RemoveIsAppBarExpandedStateUseCase
import ru.calvovel.android.booklist.domain.usecase.SubscribeToIsAppBarExpandedStateUseCase
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.AuthorDomain
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.follows.usecase.MarkPersonsUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.UnfollowPersonUpdateUseCase
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionType
import ru.calvovel.android.notificationsubscription.domain.usecase.SubscribeToNotificationsUseCase
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.author.domain.GetAuthorUseCase
import ru.calvovel.android.shared.author.domain.GetRoleLabelFromRoleTypeUseCase
import ru.calvovel.android.shared.author.domain.usecase.SendPersonFollowClickEventUseCase
import ru.calvovel.android.strings.R

/**
 * Implements the network listener so a dropped load can be retried, and KoinComponent so onCleared
 * can reach the Koin scope named by scopeId.
 */
class BlurAuthorViewModel(
    internal val authorServerId: String,
    internal val scopeId: String,
    internal val getAuthorUseCase: GetAuthorUseCase,
    private val shouldShowAuthOnAuthorSubscribedUseCase: ShouldShowAuthOnAuthorSubscribedUseCase,
    internal val getRoleLabelFromRoleTypeUseCase: GetRoleLabelFromRoleTypeUseCase,
    private val accountDependencyProvider: AccountDependencyProvider,
    private val snackbarDependencyProvider: SnackbarDependencyProvider,
    private val networkStateReceiver: NetworkAvailabilityReceiver,
    internal val reloadAuthorSubscriptionsUseCase: ReloadAuthorSubscriptionsUseCase,
    internal val subscribeToNotificationsUseCase: SubscribeToNotificationsUseCase,
    internal val unfollowPersonUpdateUseCase: UnfollowPersonUpdateUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val sendNonFatalUseCase: SendNonFatalUseCase,
    internal val resourceProvider: ResourceProvider,
    internal val subscribeToIsAppBarExpandedStateUseCase: SubscribeToIsAppBarExpandedStateUseCase,
    private val removeIsAppBarExpandedStateUseCase: RemoveIsAppBarExpandedStateUseCase,
    private val sendPersonFollowClickEventUseCase: SendPersonFollowClickEventUseCase,
    internal val buildAuthorDonationUrlScenario: BuildAuthorDonationUrlScenario,
    internal val getDonationAvailabilityUseCase: GetDonationAvailabilityUseCase,
    private val customTabsOpen: CustomTabsOpen,
    getAuthorSubscriptionByIdAsFlowUseCase: GetAuthorSubscriptionByIdAsFlowUseCase,
    private val markPersonsUpdateAsViewedUseCase: MarkPersonsUpdateAsViewedUseCase,
) : ViewModel(), NetworkAvailabilityReceiver.NetworkStateReceiverListener, KoinComponent {
    // Null means no donation link is known; the support button click then reports a non-fatal
    // error instead of opening a tab.
    internal var authorDonationUrl: String? = null

    // Starts as None; only AuthorData carries the fields that the setters below change.
    internal val _authorUiState = MutableStateFlow<AuthorUiState>(AuthorUiState.None)

    val authorUiState: StateFlow<AuthorUiState>
        get() = _authorUiState.asStateFlow()

    // Lazily starts collecting on the first subscriber and keeps collecting for the life of
    // viewModelScope; until the first emission the value is null, which isSubscribed treats as not
    // subscribed.
    val authorSubscription: StateFlow<AuthorSubscription?> = getAuthorSubscriptionByIdAsFlowUseCase(authorServerId).stateIn(
        initialValue = null,
        scope = viewModelScope,
        started = SharingStarted.Lazily
    )

    init {
        // The steps run in this order inside one coroutine; the load and the app bar observer each
        // launch their own coroutine, so they do not block the later steps.
        viewModelScope.launch {
            observeAuthorSubscription()
            loadAuthorInfo()
            networkStateReceiver.addListener(this@BlurAuthorViewModel)
            subscribeToIsAppBarExpandedState()
            // authorServerId must parse as a Long; toLong throws inside this coroutine otherwise.
            markPersonsUpdateAsViewedUseCase(listOf(authorServerId.toLong()))
        }
    }

    internal fun loadAuthorInfo() {
        // Set synchronously before the launch, so observers see Loading at once rather than the
        // previous state.
        _authorUiState.value = AuthorUiState.Loading
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = BlurAuthorViewModelLoadAuthorInfoClosure(this)
        )
    }

    internal fun observeAuthorSubscription() {
        viewModelScope.launch(block = BlurAuthorViewModelObserveAuthorSubscriptionClosure(this))
    }

    internal fun subscribeToIsAppBarExpandedState() {
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = BlurAuthorViewModelSubscribeToIsAppBarExpandedStateClosure(this)
        )
    }

    // Own JVM name: the authorDonationUrl property setter already takes setAuthorDonationUrl.
    @JvmName("applyAuthorDonationUrl")
    internal fun setAuthorDonationUrl(url: String?) {
        // Outside AuthorData the visibility flag has nowhere to live, but the URL below is still
        // kept for the click handler.
        if (_authorUiState.value is AuthorUiState.AuthorData) {
            _authorUiState.update { state ->
                (state as AuthorUiState.AuthorData).copy(
                    isSupportButtonVisible = url != null,
                )
            }
        }
        authorDonationUrl = url
    }

    internal fun setIsAppBarExpanded(isAppBarExpanded: Boolean) {
        if (_authorUiState.value is AuthorUiState.AuthorData) {
            _authorUiState.update { state ->
                (state as AuthorUiState.AuthorData).copy(
                    isAppBarExpanded = isAppBarExpanded,
                )
            }
        }
    }

    // Counts above 1000 are shown rounded down to thousands
    private fun updateFollowersCount(
        data: AuthorUiState.AuthorData,
        followersCount: Int,
    ) {
        // The lambda copies the current state, falling back to the passed snapshot only when the
        // current state is not author data.
        _authorUiState.update { state ->
            (state as? AuthorUiState.AuthorData ?: data).copy(
                totalFollowersCount = followersCount,
                totalFollowersFormatted = if (followersCount > 1000) {
                    buildString {
                        // Integer division floors: 2500 gives "2K " followed by the plural form
                        // for quantity 0, while exactly 1000 falls to the other branch as "1000 "
                        // with the plural for 1000.
                        append("${followersCount / 1000}K ")
                        append(resourceProvider.getPlurals(
                            R.plurals.followers_count,
                            0
                        ))
                    }
                } else buildString {
                    append("$followersCount ")
                    append(resourceProvider.getPlurals(
                        R.plurals.followers_count,
                        followersCount
                    ))
                },
            )
        }
    }

    fun handleSubscribeButtonClick() {
        // Before author data has loaded, the click does nothing, not even the analytics event.
        val data = _authorUiState.value as? AuthorUiState.AuthorData ?: return
        // When the use case asks for sign-in, the auth screen opens and the subscription is not
        // toggled, yet the click event below is still sent.
        if (shouldShowAuthOnAuthorSubscribedUseCase.invoke(data.isSubscribed)) {
            accountDependencyProvider.showAuth(
                SourceInternal.AuthorScreen,
                null,
                R.string.autoreg_signup_before_subscribe_dont_lose,
                true,
            )
        } else {
            (_authorUiState.value as? AuthorUiState.AuthorData)
                ?.let { authorData ->
                    val isSubscribed = authorData.isSubscribed
                    // The count is changed locally right away instead of waiting for the launched
                    // subscribe or unsubscribe work to finish.
                    var totalFollowersCount = authorData.totalFollowersCount
                    if (isSubscribed) {
                        viewModelScope.launch(
                            coroutineDispatcherProvider.io(),
                            block = BlurAuthorViewModelUnsubscribeClosure(this, authorServerId)
                        )
                        // Keeps the shown count from going below zero when unsubscribing from a
                        // count of 0.
                        if (authorData.totalFollowersCount != 0) {
                            totalFollowersCount--
                            updateFollowersCount(authorData, totalFollowersCount)
                        }
                    } else {
                        viewModelScope.launch(
                            coroutineDispatcherProvider.io(),
                            block = BlurAuthorViewModelSubscribeClosure(this, authorServerId)
                        )
                        totalFollowersCount++
                        updateFollowersCount(authorData, totalFollowersCount)
                        // Shown only on subscribe, not on unsubscribe.
                        snackbarDependencyProvider.showMessage(R.string.send_push_about_new_books)
                    }
                }
        }
        // Sent for both branches above; the first argument is the state the click aims for, the
        // inverse of the subscription seen at the start of the click.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // A failed author lookup yields null, so the event is sent with a null person type
            // rather than skipped.
            val person = getAuthorUseCase.invoke(authorServerId).rightOrNull()
            sendPersonFollowClickEventUseCase.invoke(
                !data.isSubscribed,
                null,
                authorServerId,
                person?.type,
                SourceInternal.PersonCard,
            )
        }
    }

    fun handleSupportButtonClick() {
        // With a URL the link opens through custom tabs; with none the author id goes into a
        // non-fatal report.
        authorDonationUrl?.let {
            customTabsOpen.invoke(it)
        } ?: sendNonFatalUseCase.invoke(
            NonFatal.AuthorSupportFailure(authorServerId)
        )
    }

    override fun onCleared() {
        // The Koin scope and the app bar state are both keyed by scopeId, so one id is enough to
        // release both.
        super.onCleared()
        networkStateReceiver.removeListener(this)
        getKoin().getScopeOrNull(scopeId)?.close()
        removeIsAppBarExpandedStateUseCase.invoke(scopeId)
    }

    override fun onNetworkAvailable() {
        // Retries only when author data is absent (None, Loading or anything else), using the same
        // steps as loadAuthorInfo; loaded data is left as is.
        if (_authorUiState.value !is AuthorUiState.AuthorData) {
            _authorUiState.value = AuthorUiState.Loading
            viewModelScope.launch(
                coroutineDispatcherProvider.io(),
                block = BlurAuthorViewModelLoadAuthorInfoClosure(this)
            )
        }
    }

    // Losing the network leaves the current state untouched.
    override fun onNetworkUnavailable() {
    }

    fun setIsAppBarExpandedState(isAppBarExpanded: Boolean) {
        // Runs setIsAppBarExpanded off the main thread; its check and update go through the
        // MutableStateFlow, whose update is atomic.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            setIsAppBarExpanded(isAppBarExpanded)
        }
    }
}

/**
 * The when covers every enum value plus null, so each subscription type maps to a definite answer:
 * only the two subscribed types give true.
 */
internal fun isSubscribed(subscription: AuthorSubscription?): Boolean =
    when (subscription?.notificationSubscriptionType) {
        NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_ON,
        NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_OFF -> true
        NotificationSubscriptionType.NOT_SUBSCRIBED, NotificationSubscriptionType.UNSUPPORTED, null -> false
    }

/**
 * Followers text uses the same thousands rule as updateFollowersCount, but a null totalFollowers
 * gives an empty string and a count of 0. The books tab is always built, the series and about tabs
 * only when their values are non-null, and then any tab whose count is 0 is dropped; for example
 * artsCount 0 removes the books tab. Social links default to an empty list.
 */
fun AuthorDomain.toAuthorUiData(
    authorLabel: String,
    authorSubscription: AuthorSubscription?,
    resourceProvider: ResourceProvider,
    isSupportButtonVisible: Boolean
): AuthorUiState.AuthorData = AuthorUiState.AuthorData(
    id,
    fullName,
    totalFollowers?.let { count ->
        // Counts above a thousand are shown in thousands
        if (count > 1000) {
            "${count / 1000}K " + resourceProvider.getPlurals(R.plurals.followers_count, 0)
        } else {
            "$count " + resourceProvider.getPlurals(R.plurals.followers_count, count)
        }
    } ?: "",
    imageUrl,
    authorLabel,
    artsCount,
    seriesCount,
    aboutAuthorHtml,
    authorSocialsUrls ?: emptyList(),
    isSubscribed(authorSubscription),
    listOfNotNull(
        AuthorTab(0, R.string.tab_books, artsCount),
        seriesCount?.let { AuthorTab(1, R.string.author_card_tab_series_new, it) },
        aboutAuthorHtml?.let { AuthorTab(2, R.string.author_card_tab_about_new) }
    ).filter { it.count != 0 },
    totalFollowers ?: 0,
    isSupportButtonVisible = isSupportButtonVisible
)
