/*
 * Lists reasons to stop, each mapped to a fixed lowercase string.
 */
package ru.calvovel.android.player.shared.startplayingtracking.startfailtracker.models

enum class ReasonToStop(val value: String) {
    /**
     * Its string is subscription_expired, not the constant's name.
     */
    SUBSCRIPTION("subscription_expired"),
    PUT_TO_ARCHIVE("put_to_archive"),
    LIBRARY_TIME_EXPIRED("library_time_expired"),
    LOGOUT("logout"),
    NO_CHAPTERS_DATA("no_chapters_data"),
    NO_AVAILABLE_CHAPTERS("no_available_chapters"),
}
