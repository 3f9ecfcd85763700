/*
 * Reads locally stored device identifiers from preferences and passes push requests to the remote
 * data source unchanged.
 */
package ru.calvovel.android.customdebug.pushgeneration.data.repository

import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customdebug.pushgeneration.data.datasource.PushGenerationRemoteDataSource
import ru.calvovel.android.customdebug.pushgeneration.domain.model.PushGenerationParams
import ru.calvovel.android.customdebug.pushgeneration.domain.repository.PushGenerationRepository

internal class PushGenerationRepositoryImpl(
    private val preferences: LTPreferences,
    private val remoteDataSource: PushGenerationRemoteDataSource,
) : PushGenerationRepository {
    /**
     * Read from preferences on every access rather than cached, so it always reflects the value
     * stored now; null is passed as the fallback for an absent key.
     */
    override val deviceId: String?
        get() {
            return preferences.getString("GalvenorDeviceUuid", null)
        }

    /**
     * Also re-read on each access, from the key that holds the token marked as sent to the server,
     * with the same null fallback.
     */
    override val fcmToken: String?
        get() {
            return preferences.getString("LTServerPushHelper.TOKEN_SENT_TO_SERVER", null)
        }

    override suspend fun sendPush(
        params: PushGenerationParams,
        userId: String,
        secretKey: String,
        galvenorUuid: String,
    ) {
        remoteDataSource.sendPush(params, userId, secretKey, galvenorUuid)
    }
}
