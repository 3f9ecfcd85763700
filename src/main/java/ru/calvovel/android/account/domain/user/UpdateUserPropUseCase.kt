package ru.calvovel.android.account.domain.user

import com.j256.ormlite.dao.Dao

import ru.calvovel.android.core.models.User

class UpdateUserPropUseCase(
    private val userDbRepository: UserDbRepository,
) {
    /**
     * The block receives the user DAO and must return the user to keep.
     */
    suspend operator fun invoke(block: (Dao<User, Long>) -> User) {
        userDbRepository.updateUserProp(block)
    }
}
