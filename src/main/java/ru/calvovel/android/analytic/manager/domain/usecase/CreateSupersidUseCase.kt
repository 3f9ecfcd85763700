package ru.calvovel.android.analytic.manager.domain.usecase

import ru.calvovel.android.preferences.data.repository.PreferencesRepository
import java.util.UUID

/**
 * Stores a new super-sid UUID unless one is already saved
 */
class CreateSupersidUseCase(
    private val preferences: PreferencesRepository
) {
    /**
     * Runs on every call but only the first call writes, so the stored id stays the same across
     * launches until the key is removed.
     */
    operator fun invoke() {
        if (!preferences.containsKey("SUPER_SID_UUID")) {
            val uuid = UUID.randomUUID().toString()
            preferences.putString("SUPER_SID_UUID", uuid)
        }
    }
}
