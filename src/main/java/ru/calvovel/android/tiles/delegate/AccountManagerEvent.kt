package ru.calvovel.android.tiles.delegate

/**
 * Account events broadcast as GlobalEvent so tile delegates can refresh user-dependent state.
 */
internal sealed interface AccountManagerEvent : GlobalEvent {

    /**
     * Triggered on success login.
     */
    object UserDidLogin : AccountManagerEvent

    /**
     * Triggered on success logout.
     */
    object UserDidLogout : AccountManagerEvent

    /**
     * Triggered on wrong login.
     */
    data class DidFailToLogin(
        val login: String?,
        val errorCode: Int,
        val reason: String?,
    ) : AccountManagerEvent
}
