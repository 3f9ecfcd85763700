/*
 * Decides whether and in which direction to merge an old user account with a new one on the
 * server, then loads the resulting account. invoke picks a branch from isLibraryUser and
 * isAutoUser. mergeAutoUserWithLib adds a bought-books check, and mergeUsers sends the merge
 * request aimed at the target's sid with the target's login and password. A merge error coded as
 * no such user or already merged falls back to the new user's sid, while other merge errors are
 * returned. The chosen sid is used to request user info, and the returned User is then patched
 * from the new user.
 */
package ru.calvovel.android.auth.domain.scenario

import ru.calvovel.android.auth.domain.usecase.RequestUserInfoUseCase
import ru.calvovel.android.auth.domain.usecase.auth.SendMergeUserUseCase
import ru.calvovel.android.auth.domain.usecase.auth.UserHaveBooksUseCase
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.network.intersection.getErrorCode

class MergeUsersScenario(
    private val userHaveBooksUseCase: UserHaveBooksUseCase,
    private val requestUserInfoUseCase: RequestUserInfoUseCase,
    private val sendMergeUserUseCase: SendMergeUserUseCase,
    private val logger: Logger,
) {
    // Сливает fromUser в аккаунт toUser (по sid и логину/паролю toUser)
    private suspend fun mergeUsers(
        fromUser: User,
        toUser: User,
    ): Either<CatalitNetworkFailure, String> =
        sendMergeUserUseCase.invoke(
            toUser.sid,
            fromUser,
            toUser.login,
            toUser.password
        )

    /**
     * Merges only when the books check succeeds and reports true. A failed check or a false result
     * skips merging and yields the new user's sid, so invoke then loads the new user's info.
     */
    private suspend fun mergeAutoUserWithLib(
        oldUser: User,
        newUser: User,
    ): Either<CatalitNetworkFailure, String> {
        logger.i("logs4support::  New user has libs and current user is autoUser, checking for bought books")
        val haveBooksResult = userHaveBooksUseCase.invoke()
        val haveBooks = when (haveBooksResult) {
            is Either.Left -> {
                logger.i("logs4support::  Error loading bought books, just logging user")
                return Either.Right(newUser.sid)
            }
            is Either.Right -> haveBooksResult.value
        }
        if (!haveBooks) {
            logger.i("logs4support::  There are no books, just take new user")
            return Either.Right(newUser.sid)
        }
        logger.i("logs4support::  There are books, start merging new user")
        return mergeUsers(oldUser, newUser)
    }

    suspend operator fun invoke(oldUser: User, newUser: User): Either<CommonNetworkFailure, User> {
        val mergeResult = if (!newUser.isLibraryUser()) {
            if (oldUser.isAutoUser()) {
                // если старый юзер "автошный", то мержим его с новым
                logger.i("logs4support::  Old user is autoUser, merging with new user")
                mergeUsers(oldUser, newUser)
            } else {
                // если старый не "автошный", то не мержим
                logger.i("logs4support::  Old user is not autoUser, just logging")
                Either.Right(newUser.sid)
            }
        } else {
            // если новый может иметь либры, то нюансы
            if (!oldUser.isAutoUser()) {
                // если старый не автошный, то нового пытаемся влить к старому
                logger.i("logs4support::  New user has libs and old user is not autoUser, merging lib to old user")
                // The direction is reversed here: the old user is the merge target, so the old
                // user's sid and credentials go into the request.
                mergeUsers(newUser, oldUser)
            } else {
                // если юзер автошный, то проверяем наличие купленных книг
                mergeAutoUserWithLib(oldUser, newUser)
            }

        }

        // Example: a Left whose error code is 101058 becomes newUser.sid, so the flow continues as
        // if the merge were done. Any other code ends invoke with a Catalit failure before user
        // info is requested.
        val sid = when (mergeResult) {
            is Either.Left -> {
                when (val errorCode = getErrorCode(mergeResult.value)) {
                    CODE_NO_SUCH_USER,
                    CODE_USERS_ALREADY_MERGED -> newUser.sid
                    else -> return Either.Left(CommonNetworkFailure.Catalit(mergeResult.value))
                }
            }
            is Either.Right -> mergeResult.value
        }

        val userInfoResult = requestUserInfoUseCase.invoke(sid)
        val tempUser = when (userInfoResult) {
            is Either.Left -> return Either.Left(CommonNetworkFailure.Foundation(userInfoResult.value))
            is Either.Right -> userInfoResult.value
        }
        // The login type is always copied from the new user. Login and password are filled in only
        // when the server returned them null or empty, so non-empty server values are kept.
        tempUser.loginType = newUser.loginType
        if (tempUser.login.isNullOrEmpty()) tempUser.login = newUser.login
        if (tempUser.password.isNullOrEmpty()) tempUser.password = newUser.password
        return Either.Right(tempUser)
    }

    companion object {
        private const val CODE_NO_SUCH_USER = 101025
        private const val CODE_USERS_ALREADY_MERGED = 101058
    }
}
