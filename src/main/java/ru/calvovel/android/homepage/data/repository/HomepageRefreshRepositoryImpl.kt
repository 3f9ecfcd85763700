/*
 * Turns domain, subscription and login events into a homepage refresh signal. The init block
 * registers this object with the domain helper, the subscription observer and the user auth
 * observer. Each handler that refreshes picks a tab and launches a coroutine on scope. That
 * coroutine empties the whole OkHttp cache, stores the tab in TabOpenRepository and sets refresh
 * to Unit. A consumer calls refreshAccepted to put refresh back to null.
 */
package ru.calvovel.android.homepage.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.observers.BaseObserver
import ru.calvovel.android.core.observers.account.LibraryUserAuthCallback
import ru.calvovel.android.core.observers.account.UserAuthCallback
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.core.observers.subscription.SubscriptionListener
import ru.calvovel.android.shared.homepage.domain.models.StoreTab
import ru.calvovel.android.homepage.defaultTabForApp
import ru.calvovel.android.shared.homepage.domain.repository.HomepageRefreshRepository
import ru.calvovel.android.homepage.domain.usecase.getAsFoundationName
import ru.calvovel.android.network.foundation.utils.cache.OkhttpCache
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.shared.homepage.domain.repository.TabOpenRepository

@StabilityInferred(parameters = 0)
internal class HomepageRefreshRepositoryImpl(
    ltDomainHelper: LTDomainHelper,
    subscriptionObserver: BaseObserver<SubscriptionListener>,
    private val okhttpCache: OkhttpCache,
    userAuthObserver: UserAuthObserver,
    private val accountProvider: AccountProvider,
    private val tabOpenRepository: TabOpenRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.io())
) : HomepageRefreshRepository,
    LTDomainHelper.DomainDelegate,
    SubscriptionListener,
    LibraryUserAuthCallback,
    UserAuthCallback {

    /**
     * A StateFlow drops an assignment equal to its current value. Setting Unit again while it is
     * still Unit emits nothing, so refreshAccepted must reset it to null before the next signal
     * can be observed.
     */
    override val refresh: MutableStateFlow<Unit?> = MutableStateFlow(null)

    init {
        ltDomainHelper.addDelegate(this)
        subscriptionObserver.addListener(this)
        userAuthObserver.run {
            addUserAuthCallback(this@HomepageRefreshRepositoryImpl)
            addLibraryUserAuthCallback(this@HomepageRefreshRepositoryImpl)
        }
    }

    private suspend fun clearHomepageCache() {
        // The predicate accepts every entry, so every cached response is removed, not only
        // homepage ones.
        okhttpCache.removeCacheIf { true }
    }

    private fun resolveOpenTab(): StoreTab {
        val user = accountProvider.user
        // The university tab is chosen only when a user exists, is a library user and
        // needMoveToFund returns true. A null user or any false check falls back to the app
        // default.
        return if (user != null && accountProvider.isLibraryUser() && user.needMoveToFund()) {
            StoreTab.TAB_UNIVERSITY
        } else {
            defaultTabForApp()
        }
    }

    override fun callRefreshHomepage(
        openTab: StoreTab
    ) {
        // The tab is stored before the flag changes, so it is already in place when refresh
        // becomes Unit.
        tabOpenRepository.setTab(openTab.getAsFoundationName())
        refresh.value = Unit
    }

    /**
     * Drops the cached responses before signalling, as the account and domain changes below do.
     */
    override fun forceRefreshHomepage(openTab: StoreTab) {
        // Clearing the cache suspends, so it runs in a coroutine on scope, which defaults to the
        // IO dispatcher. This method returns before the cache is cleared or the signal is set.
        scope.launch {
            clearHomepageCache()
            callRefreshHomepage(openTab)
        }
    }

    override fun onDomainChanged() {
        // With no signed-in user, a domain change clears nothing and sends no signal.
        if (accountProvider.user != null) {
            val tab = defaultTabForApp()
            scope.launch {
                clearHomepageCache()
                callRefreshHomepage(tab)
            }
        }
    }

    override fun refreshAccepted() {
        refresh.value = null
    }

    override fun onLibraryUserLoggedIn() {
        // The tab is resolved on the calling thread before the launch, so it reflects the account
        // state at the moment of the callback.
        val tab = resolveOpenTab()
        scope.launch {
            clearHomepageCache()
            callRefreshHomepage(tab)
        }
    }

    override fun onLibraryUserLoggedOut() {
        val tab = defaultTabForApp()
        scope.launch {
            clearHomepageCache()
            callRefreshHomepage(tab)
        }
    }

    override fun onSubscriptionChanged() {
        val tab = defaultTabForApp()
        scope.launch {
            clearHomepageCache()
            callRefreshHomepage(tab)
        }
    }

    /**
     * Logout and a failed login of a non-library user leave the cache and refresh untouched.
     */
    override fun onUserLoggedOut(isAutoUser: Boolean) = Unit

    override fun onUserLoginFailed(errorCode: Int, errorReason: String?) = Unit

    override fun onUserLoggedIn() {
        val tab = resolveOpenTab()
        scope.launch {
            clearHomepageCache()
            callRefreshHomepage(tab)
        }
    }
}
