/*
 * Clears the stored user by removing every user from the database.
 */
package ru.calvovel.android.account.domain.user

class DeleteUserUseCase(
    private val userDbRepository: UserDbRepository,
) {
    suspend operator fun invoke() {
        userDbRepository.removeAllUsers()
    }
}
