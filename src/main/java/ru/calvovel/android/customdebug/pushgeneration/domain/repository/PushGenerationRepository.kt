/*
 * Contract for sending a composed push with user, key and device values, and for reading nullable
 * device and token identifiers.
 */
package ru.calvovel.android.customdebug.pushgeneration.domain.repository

import ru.calvovel.android.customdebug.pushgeneration.domain.model.PushGenerationParams

interface PushGenerationRepository {
    suspend fun sendPush(
        params: PushGenerationParams,
        userId: String,
        secretKey: String,
        galvenorUuid: String,
    )

    val deviceId: String?
    val fcmToken: String?
}
