/*
 * Models the user's load state as one of three cases: not yet loaded, loaded with a possibly null
 * user, or failed with a database exception.
 */
package ru.calvovel.android.account.domain.user

import android.database.SQLException
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.UUIDGenerator

sealed class UserState {
    abstract val user: User?

    object Initialize : UserState() {
        override val user: User?
            get() = null

        override fun toString(): String {
            return "UserState.Initialize"
        }
    }

    /**
     * Each construction draws a fresh id by default, and data class equality includes it, so two
     * Ready values holding the same user compare unequal.
     */
    data class Ready(override val user: User?, val id: String = UUIDGenerator.generateId().toString()) : UserState()

    data class Failed(val exception: SQLException) : UserState() {
        override val user: User?
            get() = null

        override fun toString(): String {
            return "UserState.Failed(exception=${exception.message})"
        }
    }
}
