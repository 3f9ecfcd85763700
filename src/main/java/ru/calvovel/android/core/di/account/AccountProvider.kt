package ru.calvovel.android.core.di.account

import ru.calvovel.android.core.models.User

/**
 * Null sid or user when no account is known.
 */
interface AccountProvider {
    fun getSid(): String?
    fun getUser(): User?
    fun isAutoUser(): Boolean
    fun isLibraryUser(): Boolean
}
