/*
 * Syncs the stored user with the Galvenor repository. GetUserUseCase suspends until user state is
 * ready.
 */
package ru.calvovel.android.account.domain.usecase

import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.push.common.GalvenorRepository

class SyncGalvenorUseCase(
    private val galvenorRepository: GalvenorRepository,
    private val getUserUseCase: GetUserUseCase
) {
    suspend operator fun invoke(didJustLogin: Boolean) {
        val user = getUserUseCase()
        // With no user nothing happens. Auto users are synced only right after login; other users
        // are synced on every call.
        if (user != null && (didJustLogin || !user.isAutoUser)) {
            galvenorRepository.syncGalvenor(user.userId)
        }
    }
}
