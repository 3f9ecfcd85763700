/*
 * Refreshes the stored user's session id and location from the repository and reports the result
 * through the notify provider. The no-argument entry reads the current user and passes its sid to
 * the id-based version. On success, that version reads the user again, copies sid, currency,
 * country, city and region onto it, saves it with the full update use case and sends a true
 * notification. Each failing path of the id-based version sends false, but the no-argument entry
 * sends nothing when there is no user.
 */
package ru.calvovel.android.account.domain.user

import kotlinx.coroutines.runBlocking
import ru.calvovel.android.account.domain.SidRepository
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.core.utils.Either

class ActualizeSidScenario(
    private val getUserUseCase: GetUserUseCase,
    private val fullUpdateUserUseCase: FullUpdateUserUseCase,
    private val sidRepository: SidRepository,
    private val authorizationNotifyProvider: AuthorizationNotifyProvider
) {
    suspend operator fun invoke() {
        val user = getUserUseCase() ?: return
        invoke(user.sid)
    }

    @Deprecated(
        message = "Не используйте нигде кроме джавы",
        replaceWith = ReplaceWith("invoke(userSid)")
    )
    @Throws(InterruptedException::class)
    fun invokeJava(userSid: String) {
        // runBlocking holds the calling Java thread until the suspend version finishes, and an
        // interrupt surfaces as the declared InterruptedException.
        runBlocking {
            invoke(userSid)
        }
    }

    suspend operator fun invoke(userSid: String) {
        when (val result = sidRepository.actualizeSid(userSid)) {
            is Either.Left -> {
                authorizationNotifyProvider.notifyActualizeSidComplete(success = false)
            }
            is Either.Right -> {
                val response = result.value
                // The user is read again after the repository call, and a missing user is reported
                // as a failure.
                val user = getUserUseCase() ?: run {
                    authorizationNotifyProvider.notifyActualizeSidComplete(success = false)
                    return
                }

                user.apply {
                    sid = response.sid
                    currency = response.currency
                    // A country of "RUS" is stored as "RU", and any other value is copied
                    // unchanged.
                    country = if (response.country == "RUS") {
                        "RU"
                    } else {
                        response.country
                    }
                    city = response.city
                    region = response.region
                }

                fullUpdateUserUseCase(user)
                authorizationNotifyProvider.notifyActualizeSidComplete(success = true)
            }
        }
    }
}
