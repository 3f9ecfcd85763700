package ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel

/** The titles that the waiting state of the One-Click Loader picks from at random. */
enum class WaitingTitle {
    ONEGIN,
    ASSOL,
    HAMLET,
}
