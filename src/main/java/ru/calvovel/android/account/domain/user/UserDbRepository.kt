/*
 * Declares the database source of User records: a state flow for the current user plus suspend
 * operations to read, remove and fully update users.
 */
package ru.calvovel.android.account.domain.user

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.core.models.User

/**
 * Это экземпляры [User] из базы данных приложения.
 */
interface UserDbRepository {
    val userStateFlow: StateFlow<UserState>

    suspend fun getCurrentUser(): User?
    suspend fun remove(userId: Long)
    suspend fun removeAllUsers()
    suspend fun fullUpdateUser(user: User)
}
