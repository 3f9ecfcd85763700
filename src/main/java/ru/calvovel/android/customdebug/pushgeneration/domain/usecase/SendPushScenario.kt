/*
 * Fetches the current user, the key and the device id, then passes them with the caller's params
 * to the repository in one suspend call. Each missing value becomes an empty string, so sendPush
 * always gets non-null arguments.
 */
package ru.calvovel.android.customdebug.pushgeneration.domain.usecase

import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.customdebug.pushgeneration.domain.model.PushGenerationParams
import ru.calvovel.android.customdebug.pushgeneration.domain.repository.PushGenerationRepository

class SendPushScenario(
    private val repository: PushGenerationRepository,
    private val getUserUseCase: GetUserUseCase,
    private val getGalvenorTestPushUseCase: GetGalvenorTestPushUseCase,
    private val getGalvenorDeviceIdUseCase: GetGalvenorDeviceIdUseCase,
) {
    suspend operator fun invoke(params: PushGenerationParams) {
        // A null user gives an empty userId and the send still goes ahead.
        val user = getUserUseCase()
        repository.sendPush(
            params = params,
            userId = user?.userId?.toString() ?: "",
            secretKey = getGalvenorTestPushUseCase() ?: "",
            galvenorUuid = getGalvenorDeviceIdUseCase() ?: "",
        )
    }
}
