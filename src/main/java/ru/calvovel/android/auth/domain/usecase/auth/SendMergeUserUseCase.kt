/*
 * Asks the catalit client to merge two accounts and returns the sid the merge was sent with. It
 * first picks the sid, login and password to send. It then turns the client's success and error
 * callbacks into a suspending call, so success maps to that sid and an error becomes
 * CatalitNetworkFailure.
 */
package ru.calvovel.android.auth.domain.usecase.auth

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

class SendMergeUserUseCase(
    private val catalitClient: LTCatalitClient
) {
    suspend operator fun invoke(
        newSid: String,
        oldUser: User,
        newLogin: String,
        newPassword: String?,
        canMergeToOldUser: Boolean = false,
    ): Either<CatalitNetworkFailure, String> {
        // With merging to the old user allowed, the old credentials are used only when both login
        // and password are non-empty, and otherwise the old sid goes with the new credentials.
        // Without the flag, the new sid always goes with the old credentials. A null password is
        // sent as an empty string.
        val (usedSid, usedLogin, usedPassword) = if (canMergeToOldUser) {
            when {
                oldUser.login.isNotEmpty() && oldUser.password.isNotEmpty() -> {
                    // old user with login and password - merge to old
                    Triple(newSid, oldUser.login, oldUser.password)
                }
                else -> {
                    // old user without login or password - merge to new
                    Triple(oldUser.sid, newLogin, newPassword)
                }
            }
        } else {
            Triple(newSid, oldUser.login, oldUser.password)
        }

        return suspendCancellableCoroutine<Either<CatalitNetworkFailure, Unit>> { cancellableContinuation ->
            catalitClient.sendMergeUser(usedSid, usedLogin, usedPassword ?: "",
                object : LTCatalitClient.SuccessHandler {
                override fun handleSuccess() {
                    // This resumes only while the caller still waits, so a callback after
                    // cancellation or a second callback is skipped.
                    if (cancellableContinuation.isActive) {
                        cancellableContinuation.resume(Either.Right(Unit))
                    }
                }
            }, { errCode, errMsg ->
                if (cancellableContinuation.isActive) {
                    cancellableContinuation.resume(
                        Either.Left(CatalitNetworkFailure(errCode, errMsg ?: "None"))
                    )
                }
            })
        }.map { usedSid }
    }
}
