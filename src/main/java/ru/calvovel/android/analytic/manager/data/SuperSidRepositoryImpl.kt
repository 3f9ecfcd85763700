/*
 * Provides a persistent super sid. On the first read it creates a random identifier if the
 * preference is absent, stores it, and then returns the stored value.
 */
package ru.calvovel.android.analytic.manager.data

import java.util.UUID
import ru.calvovel.android.analytic.manager.domain.repository.SuperSidRepository
import ru.calvovel.android.preferences.data.repository.PreferencesRepository

class SuperSidRepositoryImpl(
    private val pref: PreferencesRepository,
) : SuperSidRepository {

    /**
     * Lazy, so the preference is checked and written at most once per repository instance, and
     * later calls return the cached string.
     */
    private val superSid by lazy {
        if (!pref.isSuperSidExist()) {
            // A UUID with its hyphens removed, which leaves 32 hex characters.
            val uuid = UUID.randomUUID().toString().replace("-", "")
            pref.setSuperSid(uuid)
        }
        pref.getSuperSid()
    }

    override fun getOrCreateSuperSid(): String {
        return superSid
    }

}

// The super sid lives under the same preference key that CreateSupersidUseCase writes.
private const val SUPER_SID_KEY = "SUPER_SID_UUID"

private fun PreferencesRepository.isSuperSidExist(): Boolean = containsKey(SUPER_SID_KEY)

private fun PreferencesRepository.setSuperSid(superSid: String) = putString(SUPER_SID_KEY, superSid)

private fun PreferencesRepository.getSuperSid(): String = getString(SUPER_SID_KEY, null).orEmpty()
