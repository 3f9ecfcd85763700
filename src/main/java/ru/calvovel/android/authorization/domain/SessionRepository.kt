/*
 * Reads and writes a single boolean flag saying whether the current session is one with
 * authorisation.
 */
package ru.calvovel.android.authorization.domain

interface SessionRepository {
    companion object {
        const val IS_SESSION_WITH_AUTHORISATION = "IS_SESSION_WITH_AUTHORISATION"
    }

    fun getIsSessionWithAuthorisation(): Boolean

    fun setIsSessionWithAuthorisation(isSessionWithAuthorisation: Boolean)
}
