/*
 * Stores the ads-free expiry time as a single long preference. The value -1 marks that no status
 * exists, so a null status can be saved and read back as null.
 */
package ru.calvovel.android.shared.adsfree.data

import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.shared.adsfree.domain.model.AdsFreeStatusDomain
import ru.calvovel.android.shared.adsfree.domain.repository.LocalAdsFreeStatusDataSource

class LocalAdsFreeStatusDataSourceImpl(
    private val preferences: BaseLTPreferences
) : LocalAdsFreeStatusDataSource {
    override fun getLocalAdsFreeStatus(): AdsFreeStatusDomain? {
        val value = preferences.getLong(PREFERENCES_ADS_FREE_UNTIL, -1L)
        // Only -1 reads back as null; any other stored value, zero included, becomes a status.
        return if (value == -1L) {
            null
        } else {
            AdsFreeStatusDomain(value)
        }
    }

    override fun setLocalAdsFreeStatus(adsFreeStatus: AdsFreeStatusDomain?) {
        preferences.putLong(PREFERENCES_ADS_FREE_UNTIL, adsFreeStatus?.untilMillis ?: -1L)
    }

    companion object {
        private const val PREFERENCES_ADS_FREE_UNTIL = "ADS_FREE_UNTIL"
    }
}
