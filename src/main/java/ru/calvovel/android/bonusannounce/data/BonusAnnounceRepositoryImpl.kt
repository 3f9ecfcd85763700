/*
 * Persists one boolean flag in LTPreferences that records whether the bonus announce dialog has
 * been shown. Both methods use the same key, and reads return false until saveAnnounceDialogShown
 * writes a value.
 */
package ru.calvovel.android.bonusannounce.data

import ru.calvovel.android.bonusannounce.domain.BonusAnnounceRepository
import ru.calvovel.android.core.preferences.LTPreferences

class BonusAnnounceRepositoryImpl(
    private val preferences: LTPreferences,
) : BonusAnnounceRepository {

    override fun isAnnounceDialogShown() = preferences.getBoolean(
        key = IS_BONUS_ANNOUNCE_DIALOG_SHOWN_PREF_KEY,
        defValue = false
    )

    override fun saveAnnounceDialogShown(newValue: Boolean) {
        preferences.putBoolean(
            key = IS_BONUS_ANNOUNCE_DIALOG_SHOWN_PREF_KEY,
            value = newValue
        )
    }

    companion object {
        /**
         * If this string changes, reads look up the new key and fall back to false, so a dialog
         * that was already shown reads as not shown.
         */
        private const val IS_BONUS_ANNOUNCE_DIALOG_SHOWN_PREF_KEY = "is_bonus_announce_dialog_shown_key"
    }
}
