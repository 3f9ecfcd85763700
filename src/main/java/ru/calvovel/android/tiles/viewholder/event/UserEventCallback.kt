package ru.calvovel.android.tiles.viewholder.event

/**
 * Callback for user interactions with items viewed in lists
 *
 * [UserEvent] contains action initiated by user
 */
interface UserEventCallback {
    fun onUserEvent(event: UserEvent)
}
