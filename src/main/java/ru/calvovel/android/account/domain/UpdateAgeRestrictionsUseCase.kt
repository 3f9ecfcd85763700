/*
 * Saves the user's choice to show age-restricted content under the "nude18" preference and clears
 * the book list cache only when the saved flag actually changes.
 */
package ru.calvovel.android.account.domain

import ru.calvovel.android.core.di.managers.BookListManager
import ru.calvovel.android.core.preferences.LTPreferences

/**
 * Указывает, что следует отобразить пользователю контент 18+.
 */
class UpdateAgeRestrictionsUseCase(private val prefs: LTPreferences, private val bookListManager: BookListManager) {
    operator fun invoke(disableAgeRestriction: Boolean) {
        val oldValue = prefs.getBoolean("nude18", false)

        prefs.putBoolean("nude18", disableAgeRestriction)
        // The value read before the write is compared with the new one, so saving true over true
        // keeps the cache.
        if (disableAgeRestriction != oldValue) {
            this.bookListManager.discardBookListManagerCache()
        }
    }
}
