/*
 * Reads the current user auth credentials through the repository, either as a suspend call or by
 * blocking on it when called from non-suspending code.
 */
package ru.calvovel.android.account.domain.credentials

import kotlinx.coroutines.runBlocking
import ru.calvovel.android.core.models.UserAuthCredentials

class GetUserCredentialsUseCase(
    private val userCredentialsRepository: UserCredentialsRepository
) {
    @Deprecated("Крайне маловероятно, что нужен этот вызов, скорее всего нужен suspendU")
    fun forceInvoke(): UserAuthCredentials? {
        // Tries the synchronous cache first, and only when it returns null blocks the calling
        // thread until the suspend lookup finishes.
        return userCredentialsRepository.getUserAuthCredentialsCache() ?: runBlocking { invoke() }
    }

    suspend operator fun invoke(): UserAuthCredentials? =
        userCredentialsRepository.getUserAuthCredentials()
}
