/*
 * Keeps one do-not-show-again flag in preferences. It reads false until setBriviToDontShowAgain
 * writes true, and nothing here clears it.
 */
package ru.calvovel.android.subscription.common.data

import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.subscription.common.domain.repository.BriviToDontShowAgainRepository

class BriviToDontShowAgainRepositoryImpl(private val preferences: BaseLTPreferences) :
    BriviToDontShowAgainRepository {

    @Suppress("MagicNumber")
    override fun getBriviToDontShowAgainStatus(): Boolean =
        preferences.getBoolean(DO_NOT_SHOW_PPD_WITH_SUBSCRIPTION_AGAIN, false)

    override fun setBriviToDontShowAgain() {
        // Repeated calls store the same value, so calling this more than once changes nothing.
        preferences.putBoolean(DO_NOT_SHOW_PPD_WITH_SUBSCRIPTION_AGAIN, true)
    }

    private companion object {
        /**
         * Changing this key would hide flags already stored under the old one.
         */
        const val DO_NOT_SHOW_PPD_WITH_SUBSCRIPTION_AGAIN = "DO_NOT_SHOW_PPD_WITH_SUBSCRIPTION_AGAIN"
    }
}
