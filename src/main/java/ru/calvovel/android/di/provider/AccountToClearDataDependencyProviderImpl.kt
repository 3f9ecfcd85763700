package ru.calvovel.android.di.provider

import kotlinx.coroutines.launch
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.di.AccountToClearDataDependencyProvider
import ru.calvovel.android.bookposition.domain.usecase.ClearLastSyncTypeForArtUseCase
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.downloader.book.LTBookDownloadManager

/**
 * The app-side part of the logout cleanup: what the account module cannot reach itself (the
 * subscription preferences and books, the book shelf filter) and the per-art sync time reset.
 */
internal class AccountToClearDataDependencyProviderImpl(
    private val clearLastSyncTypeForArtUseCase: ClearLastSyncTypeForArtUseCase,
    private val userAccountScope: UserAccountScope
) : AccountToClearDataDependencyProvider {

    override fun clearLastSyncTypeForArt() {
        userAccountScope.launch { clearLastSyncTypeForArtUseCase() }
    }

    override fun clearDataOnLogout() {
        // The per-user subscription preferences, as SubscriptionHelper.clearOnLogout clears them.
        val prefs = LTPreferences.getInstance()
        prefs.remove("ru.calvovel.android.subscription.dont_remind")
        prefs.remove("ru.calvovel.android.banner.megafon")
        prefs.remove("ru.calvovel.android.domain.megafon")
        prefs.remove("ru.calvovel.android.PREF_READ_FREE_MEGAFON_READ_APP_SHOWN")
        prefs.remove("ru.calvovel.android.PREF_SUBSCRIPTION_ONBOARDING_STEP")
        prefs.remove("BookShelfFilterMask")
        // "any" makes the download manager delete books of all subscriptions.
        LTBookDownloadManager.deleteBooksBySubscription("any")
    }
}
