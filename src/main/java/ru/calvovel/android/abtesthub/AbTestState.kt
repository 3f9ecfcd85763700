package ru.calvovel.android.abtesthub

/** Where the request for the user's AB test groups stands. */
enum class AbTestState {
    Initial,
    Loading,
    Updated,
    Error,
}
