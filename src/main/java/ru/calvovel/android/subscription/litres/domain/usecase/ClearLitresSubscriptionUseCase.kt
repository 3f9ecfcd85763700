/*
 * Removes the user's subscription state from three places in turn: the repository cache, the
 * current account's user object, and four stored preference keys.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionRepository

class ClearLitresSubscriptionUseCase(
    private val litresSubscriptionRepository: LitresSubscriptionRepository,
    private val prefs: LTPreferences,
    private val accountManager: AccountManager
) {
    suspend operator fun invoke() {
        litresSubscriptionRepository.clearCache()
        // Skipped when accountManager has no user; the preference keys below are removed either
        // way.
        accountManager.user?.removeLitresSubscription()
        // This is Kotlin's apply scope function, so each remove is called on prefs directly.
        prefs.apply {
            remove("ru.calvovel.android.subscription.dont_remind")
            remove("ru.calvovel.android.banner.megafon")
            remove("ru.calvovel.android.domain.megafon")
            remove("ru.calvovel.android.PREF_READ_FREE_MEGAFON_READ_APP_SHOWN")
        }

    }

    companion object
}
