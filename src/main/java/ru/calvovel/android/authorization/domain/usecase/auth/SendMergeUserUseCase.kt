package ru.calvovel.android.authorization.domain.usecase.auth

import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.core.models.LoginType
import ru.calvovel.android.core.models.UserAuthCredentials
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class SendMergeUserUseCase(private val authRepository: AuthRepository) {

    suspend operator fun invoke(
        currentCredentials: String,
        mergeCredentials: UserAuthCredentials,
        login: String,
        password: String?,
        loginType: LoginType,
        canMergeToOldUser: Boolean = false,
        mergeType: MergeType,
    ): Either<NetworkFailure, UserAuthCredentials> {
        // Old user without credentials receives the new credentials; otherwise old credentials go to the new sid
        val (donorLogin, pass, sid) = if (canMergeToOldUser && !(mergeCredentials.login.isNotEmpty() && mergeCredentials.password.isNotEmpty())) {
            Triple(login, password, mergeCredentials.sid)
        } else {
            Triple(mergeCredentials.login, mergeCredentials.password, currentCredentials)
        }
        // A null password is sent as an empty string.
        val mergeUserResult = when (mergeType) {
            MergeType.DEFAULT -> authRepository.mergeUser(donorLogin, pass ?: "", sid)
            MergeType.LIBRARY_MERGE -> authRepository.mergeLibraryUser(donorLogin, pass ?: "", sid)
        }
        // The merged session keeps the sid it was merged into and signs in with the new login.
        return when (mergeUserResult) {
            is Either.Left -> mergeUserResult
            is Either.Right -> Either.Right(UserAuthCredentials(sid, login, password ?: "", loginType))
        }
    }
}
