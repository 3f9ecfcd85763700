/*
 * Returns the repository's token as is, so a null token reaches the caller unchanged.
 */
package ru.calvovel.android.customdebug.pushgeneration.domain.usecase

import ru.calvovel.android.customdebug.pushgeneration.domain.repository.PushGenerationRepository

class GetFcmTokenUseCase(
    private val repository: PushGenerationRepository,
) {
    operator fun invoke(): String? = repository.fcmToken
}
