package ru.calvovel.android.network.helper

import ru.calvovel.android.core.preferences.LTPreferences

/**
 * Run by LTDomainHelper on creation: a stored domain that still points at the old partner host
 * ([LTDomainHelper.MEGAFON_DEFAULT_HOST_FOR_MIGRATION]) is dropped, so the helper starts from a
 * domain of the current hosts.
 */
class RemoveDomainMigrate {
    operator fun invoke() {
        val preferences = LTPreferences.getInstance()
        for (key in DOMAIN_KEYS) {
            val domain = preferences.getString(key, null) ?: continue
            if (domain.contains(LTDomainHelper.MEGAFON_DEFAULT_HOST_FOR_MIGRATION)) {
                preferences.remove(key)
            }
        }
    }

    private companion object {
        val DOMAIN_KEYS = listOf("ru.calvovel.android.domain", "ru.calvovel.android.domain.library")
    }
}
