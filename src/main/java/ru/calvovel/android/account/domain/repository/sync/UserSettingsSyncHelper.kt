package ru.calvovel.android.account.domain.repository.sync

import java.util.TimeZone

import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

import ru.calvovel.android.account.domain.repository.UserSettingsRepository
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.utils.formatByIso
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.datasource.ProtoDataStore
import ru.calvovel.android.network.foundation.models.user.settings.UserSettingsRequest
import ru.calvovel.android.proto.proto.DataStorePreferences

/**
 * Keeps one pending settings request per type as a JSON string in the proto preferences and pushes
 * it to the repository on sync.
 */
class UserSettingsSyncHelper(
    private val protoDataStore: ProtoDataStore,
    private val userSettingsRepository: UserSettingsRepository,
    private val currentTimeProvider: CurrentTimeProvider,
) {

    /**
     * Chooses the preferences field for the type; Reader and Pdf each have their own field, so
     * writing one never touches the other.
     */
    private fun DataStorePreferences.Builder.set(
        type: UserSettingsRepository.Type,
        jsonStr: String,
    ) = when (type) {
        UserSettingsRepository.Type.Reader -> this.setReaderSettings(jsonStr)
        UserSettingsRepository.Type.Pdf -> this.setPdfReaderSettings(jsonStr)
    }

    suspend fun getUserSettingsFromLocalStorage(type: UserSettingsRepository.Type): UserSettingsRequest? {
        val prefs = protoDataStore.dataStorePreferences.data.first()
        val json = when (type) {
            UserSettingsRepository.Type.Reader -> prefs.readerSettings
            UserSettingsRepository.Type.Pdf -> prefs.pdfReaderSettings
        }

        // An empty string means nothing is pending, which is also what sync writes after a
        // successful upload.
        if (json.isNotEmpty()) {
            // Throws if the stored text does not decode as a UserSettingsRequest.
            return Json.decodeFromString<UserSettingsRequest>(json)
        }
        return null
    }

    suspend fun saveUserSettingsInLocalStorage(
        type: UserSettingsRepository.Type,
        settings: String,
        updated: String? = null,
    ) {
        // When no timestamp is passed, the current time is used, so a fresh local edit is dated at
        // the moment of saving.
        val requestJsonString = Json.encodeToString(
            UserSettingsRequest(
                settings = settings,
                platform = type.value,
                updated = updated ?: timeForLastUpdate()
            )
        )
        // Replaces any earlier pending request of the same type; only the latest save is kept.
        protoDataStore.dataStorePreferences.updateData {
            it.toBuilder()
                .set(type, requestJsonString)
                .build()
        }
    }

    suspend fun sync(type: UserSettingsRepository.Type) {
        // With nothing pending there is nothing to send.
        val userSettingsRequest = getUserSettingsFromLocalStorage(type) ?: return
        val result = userSettingsRepository.saveUserSettings(
            type, userSettingsRequest.settings, userSettingsRequest.updated
        )

        // On failure the local copy stays, so a later sync sends it again.
        when (result) {
            is Either.Left -> return
            is Either.Right -> {}
        }

        // The server has accepted the settings, so the local copy is cleared unless it changed meanwhile
        val sentJson = Json.encodeToString(userSettingsRequest)
        protoDataStore.dataStorePreferences.updateData { prefs ->
            val current = when (type) {
                UserSettingsRepository.Type.Reader -> prefs.readerSettings
                UserSettingsRepository.Type.Pdf -> prefs.pdfReaderSettings
            }
            // A save that ran after the read holds a different string, so it survives for the next
            // sync; only the exact text that was sent is cleared.
            if (current != sentJson) return@updateData prefs
            prefs.toBuilder()
                .set(type, "")
                .build()
        }
    }

    fun timeForLastUpdate(): String {
        val now: Long = currentTimeProvider.getCurrentTime()
        // Timestamps use this fixed offset rather than the device time zone.
        val timeZoneId = "GMT+03:00"
        return formatByIso(now, TimeZone.getTimeZone(timeZoneId))
    }
}
