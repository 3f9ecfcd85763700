/*
 * Holds the bottom navigation bar's state as flows for the UI: the unread-news badge, the last
 * opened book id, whether that book has audio, the network connection and the bar's visibility. On
 * construction it collects last-opened-book ids on the IO dispatcher and registers a network
 * listener, which onCleared removes again. The unread badge is fed only after onCreate is called.
 * Visibility is kept in SavedStateHandle, so a recreated view model starts with the saved value
 * and is visible by default.
 */
package ru.calvovel.android.navbar

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.news.domain.GetCountUnreadNewsUseCase
import ru.calvovel.android.news.domain.NewsNotificationLabelEnabledUseCase
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.lastopenedbook.domain.GetLastOpenedBookUseCase
import ru.calvovel.android.shared.offlinemode.domain.ShouldShowOfflineModeScenario

/**
 * Key for the bar visibility in SavedStateHandle; it is written on every update and read back at
 * construction.
 */
private const val BUNDLE_VISIBLE_BOTTOM_NAV = "BUNDLE_VISIBLE_BOTTOM_NAV"

public class NavBarViewModel(
    private val countUnreadNewsUseCase: GetCountUnreadNewsUseCase,
    private val newsNotificationLabelEnabledUseCase: NewsNotificationLabelEnabledUseCase,
    getBookUseCase: GetBookUseCase,
    getLastBookOpenedUseCase: GetLastOpenedBookUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val shouldShowOfflineModeScenario: ShouldShowOfflineModeScenario,
    private val networkAvailabilityReceiver: NetworkAvailabilityReceiver,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A shared flow without replay, so a collector that subscribes late misses earlier values
     * until the next unread count arrives.
     */
    private val unreadNotificationEvents = MutableSharedFlow<Boolean>()
    public val hasUnreadNotification: Flow<Boolean> = unreadNotificationEvents.asSharedFlow()

    /**
     * Stays 0 until the last-opened-book flow delivers its first id.
     */
    private val mutableLastOpenedBookId = MutableStateFlow(0L)
    public val lastOpenedBookIdFlow: StateFlow<Long> = mutableLastOpenedBookId.asStateFlow()

    private val mutableAnyAudio = MutableStateFlow(false)
    public val isAnyAudio: StateFlow<Boolean> = mutableAnyAudio.asStateFlow()

    /**
     * Starts false, so the UI sees no connection until the listener reports that the network is
     * available.
     */
    private val mutableHasConnection = MutableStateFlow(false)
    public val hasConnection: StateFlow<Boolean> = mutableHasConnection.asStateFlow()

    private val mutableNavBarVisible = MutableStateFlow(
        savedStateHandle.get<Boolean>(BUNDLE_VISIBLE_BOTTOM_NAV) ?: true
    )
    public val navBarVisible: StateFlow<Boolean> = mutableNavBarVisible.asStateFlow()

    private val networkStateReceiver =
        object : NetworkAvailabilityReceiver.NetworkStateReceiverListener {
            override fun onNetworkAvailable() {
                mutableHasConnection.value = true
            }

            override fun onNetworkUnavailable() {
                // The flag drops to false only when the offline scenario allows it; otherwise the
                // last value stays.
                if (shouldShowOfflineModeScenario(null)) {
                    mutableHasConnection.value = false
                }
            }
        }

    init {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            getLastBookOpenedUseCase().collect { bookId ->
                val book = getBookUseCase.invoke(bookId, RequestDataStrategy.CACHE_OR_NETWORK)
                // When no book is found, isAnyAudio keeps the previous book's value, but the id
                // below is still updated.
                book?.let {
                    mutableAnyAudio.value = book.isAnyAudio
                }
                mutableLastOpenedBookId.value = bookId
            }
        }
        networkAvailabilityReceiver.addListener(networkStateReceiver)
    }

    override fun onCleared() {
        super.onCleared()
        networkAvailabilityReceiver.removeListener(networkStateReceiver)
    }

    public fun onCreate() {
        viewModelScope.launch {
            // collectLatest cancels an unfinished emission when a newer count arrives; for
            // example, a count of 3 with the label setting off emits false.
            countUnreadNewsUseCase().collectLatest { countUnread ->
                unreadNotificationEvents.emit(
                    value = countUnread > 0 &&
                            newsNotificationLabelEnabledUseCase()
                )
            }
        }
    }

    /**
     * Updates both the live flow and the saved state, so the two stay equal.
     */
    public fun updateNavBarVisibility(navBarVisible: Boolean) {
        mutableNavBarVisible.value = navBarVisible
        savedStateHandle[BUNDLE_VISIBLE_BOTTOM_NAV] = navBarVisible
    }
}
