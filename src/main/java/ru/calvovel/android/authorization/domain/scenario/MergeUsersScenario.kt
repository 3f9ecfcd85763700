/*
 * Chooses which of two accounts absorbs the other during sign-in, based on the new user's
 * isLibraryUser flag and the old user's isAutoUser flag. It then sends the merge through
 * sendMergeUser and loads profile info for the resulting credentials. The result is those
 * credentials paired with the profile. Two HTTP error types are turned into success with the new
 * credentials. For an auto old user joining a library user, mergeAutoUserWithLib first checks for
 * bought books.
 */
package ru.calvovel.android.authorization.domain.scenario

import ru.calvovel.android.authorization.domain.usecase.RequestUserInfoUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.MergeType
import ru.calvovel.android.authorization.domain.usecase.auth.SendMergeUserUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.UserHaveBooksUseCase
import ru.calvovel.android.authorization.models.AuthProfileCombined
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.UserAuthCredentials
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.left
import ru.calvovel.android.core.utils.leftFlatMap
import ru.calvovel.android.core.utils.right
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class MergeUsersScenario(
    private val userHaveBooksUseCase: UserHaveBooksUseCase,
    private val requestUserInfoUseCase: RequestUserInfoUseCase,
    private val sendMergeUserUseCase: SendMergeUserUseCase,
    private val logger: Logger
) {
    /**
     * Returns AuthProfileCombined or failure.
     */
    suspend operator fun invoke(
        oldUser: User,
        newUser: User,
        oldUserAuthCredentials: UserAuthCredentials,
        newUserAuthCredentials: UserAuthCredentials,
        mergeType: MergeType
    ): Either<NetworkFailure, AuthProfileCombined> {
        // The first sendMergeUser argument is the account kept whole; the second supplies sid,
        // login and password. Library new user with non-auto old user gives (new, old).
        // Non-library new user with auto old user gives (old, new). Non-library new user with
        // non-auto old user gives (new, old).
        val responseEith = if (newUser.isLibraryUser) {
            if (!oldUser.isAutoUser) {
                logger.i(
                    LOG_TAG,
                    " New user has libs and old user is not autoUser, merging lib to old user"
                )
                sendMergeUser(newUserAuthCredentials, oldUserAuthCredentials, mergeType)
            } else {
                mergeAutoUserWithLib(oldUserAuthCredentials, newUserAuthCredentials, mergeType)
            }
        } else {
            if (oldUser.isAutoUser) {
                logger.i(
                    LOG_TAG,
                    " Old user is autoUser, merging with new user"
                )
                sendMergeUser(oldUserAuthCredentials, newUserAuthCredentials, mergeType)
            } else {
                logger.i(
                    LOG_TAG,
                    " Old user is not autoUser, merging lib user to non lib user "
                )
                sendMergeUser(newUserAuthCredentials, oldUserAuthCredentials, mergeType)
            }
        }
        // An HttpFailure whose errorType is "UserSelfMergeError" or "UserNotFoundError" becomes
        // success with the new credentials, so sign-in goes on without a merge. Any other failure
        // passes through unchanged.
        val responseEitherHadle = responseEith.leftFlatMap {
            if (it is NetworkFailure.HttpFailure) {
                if (it.foundationError?.errorType == "UserSelfMergeError" || it.foundationError?.errorType == "UserNotFoundError") {
                    return@leftFlatMap newUserAuthCredentials.right()
                }
            }
            it.left()
        }

        return when (responseEitherHadle) {
            is Either.Left -> responseEitherHadle.value.left()
            is Either.Right -> {
                val userAuthCredentials = responseEitherHadle.value
                // Uses the sid of whichever credentials came out of the merge step, either the
                // merge result or the new credentials.
                val userInfo = requestUserInfoUseCase(userAuthCredentials.sid)
                when (userInfo) {
                    is Either.Left -> {
                        userInfo.value.left()
                    }

                    is Either.Right -> {
                        // Mutates the fetched profile so an empty or null login is replaced by
                        // newUser's login before it is copied into the credentials.
                        if (userInfo.value.login.isNullOrEmpty()) {
                            userInfo.value.login = newUser.login
                        }
                        // Keeps every other credential field and replaces only login with the
                        // profile's login.
                        val mergedAuthCreds = userAuthCredentials.copy(login = userInfo.value.login)
                        val combined = AuthProfileCombined(userInfo.value, mergedAuthCreds)
                        combined.right()
                    }
                }
            }
        }
    }

    private suspend fun mergeAutoUserWithLib(
        oldUserAuthCredentials: UserAuthCredentials,
        newUserAuthCredentials: UserAuthCredentials,
        mergeType: MergeType
    ): Either<NetworkFailure, UserAuthCredentials> {
        logger.i(
            LOG_TAG,
            " New user has libs and current user is autoUser, checking for bought books"
        )
        // A failed books lookup is not propagated; the new credentials are returned and no merge
        // is sent.
        return when (val booksEither = userHaveBooksUseCase()) {
            is Either.Left -> {
                logger.i(
                    LOG_TAG,
                    " Error loading bought books, just logging user"
                )
                newUserAuthCredentials.right()
            }

            is Either.Right -> {
                // A merge is sent only when the auto old user has bought books. The old
                // credentials are kept whole, and the new account supplies sid, login and
                // password.
                if (booksEither.value) {
                    logger.i(
                        LOG_TAG,
                        " There are books, start merging new user"
                    )
                    sendMergeUser(oldUserAuthCredentials, newUserAuthCredentials, mergeType)
                } else {
                    logger.i(
                        LOG_TAG,
                        " There are no books, just take new user"
                    )
                    newUserAuthCredentials.right()
                }
            }
        }
    }

    /**
     * Forwards the second account's sid, login, password and loginType together with the full
     * first credentials to the merge use case, and returns its result as is.
     */
    private suspend fun sendMergeUser(
        sufficientInfoSid: UserAuthCredentials,
        insufficientInfoSid: UserAuthCredentials,
        mergeType: MergeType
    ): Either<NetworkFailure, UserAuthCredentials> {
        return sendMergeUserUseCase(
            insufficientInfoSid.sid,
            sufficientInfoSid,
            insufficientInfoSid.login,
            insufficientInfoSid.password,
            insufficientInfoSid.loginType,
            mergeType = mergeType
        )
    }

    companion object {
        /**
         * Prefix shared by every log line this class writes.
         */
        private const val LOG_TAG = "logs4support::"
    }
}
