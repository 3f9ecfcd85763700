package ru.calvovel.android.follows.model

/** Which updates of a followed item the user is notified of. */
enum class UpdateEventDomain {
    NONE,
    ALL
}
