/*
 * Declares a synchronous user lookup and a suspending credentials lookup; both may return null.
 */
package ru.calvovel.android.providers.user

import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.UserAuthCredentials

interface UserProvider {
    fun getUser(): User?
    suspend fun getUserCredentials(): UserAuthCredentials?
}
