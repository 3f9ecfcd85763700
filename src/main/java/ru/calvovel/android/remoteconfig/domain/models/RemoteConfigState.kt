package ru.calvovel.android.remoteconfig.domain.models

/**
 * Where the remote config refresh stands; a refresh ends in REFRESHED or REFRESHED_ERROR.
 */
enum class RemoteConfigState {
    INITIAL,
    REFRESHING,
    REFRESHED,
    REFRESHED_ERROR;

    companion object {
        val terminalStates: Set<RemoteConfigState> = setOf(REFRESHED, REFRESHED_ERROR)
    }
}
