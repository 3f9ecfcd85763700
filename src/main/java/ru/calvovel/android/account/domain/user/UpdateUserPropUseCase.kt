package ru.calvovel.android.account.domain.user

import ru.calvovel.android.core.models.User

class UpdateUserPropUseCase(
    private val userDbRepository: UserDbRepository,
) {
    /**
     * The block must return the user to keep; the profile is stored whole (Room), so the
     * returned user replaces the stored one.
     */
    suspend operator fun invoke(block: () -> User) {
        userDbRepository.fullUpdateUser(block())
    }

    suspend operator fun invoke(param: Param) {
        when (param) {
            // Removes the stored profile of the current user (logout).
            Param.DeleteUser -> userDbRepository.getCurrentUser()?.let { userDbRepository.remove(it.userId) }
        }
    }

    sealed interface Param {
        data object DeleteUser : Param
    }
}
