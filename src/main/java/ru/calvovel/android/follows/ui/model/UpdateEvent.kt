package ru.calvovel.android.follows.ui.model

/** Which updates of a followed item the user is notified of, as the follows screen shows it. */
enum class UpdateEvent {
    NONE,
    ALL
}
