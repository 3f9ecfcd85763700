package ru.calvovel.android.authorization.domain.usecase.auth

import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class SendMergeUserUseCase(private val authRepository: AuthRepository) {

    suspend operator fun invoke(
        newSid: String,
        oldUser: User,
        newLogin: String,
        newPassword: String?,
        canMergeToOldUser: Boolean = false,
    ): Either<NetworkFailure, String> {
        // Old user without credentials receives the new credentials; otherwise old credentials go to the new sid
        val (login, pass, sid) = if (canMergeToOldUser && !(oldUser.login.isNotEmpty() && oldUser.password.isNotEmpty())) {
            Triple(newLogin, newPassword, oldUser.sid)
        } else {
            Triple(oldUser.login, oldUser.password, newSid)
        }
        // A null password is sent as an empty string.
        val mergeUserResult = authRepository.mergeUser(login, pass ?: "", sid)
        return when (mergeUserResult) {
            is Either.Left -> mergeUserResult
            is Either.Right -> Either.Right(sid)
        }
    }
}
