/*
 * Removes one user from the database by id; the ERROR deprecation level turns every call site into
 * a compile error.
 */
package ru.calvovel.android.account.domain.user

import kotlin.DeprecationLevel

class RemoveUserByIdUseCase(
    private val userDbRepository: UserDbRepository,
) {
    @Deprecated(
        message = "Не используйте этот метод без твёрдой уверенности",
        level = DeprecationLevel.ERROR,
    )
    suspend operator fun invoke(userId: Long) {
        userDbRepository.remove(userId)
    }
}
