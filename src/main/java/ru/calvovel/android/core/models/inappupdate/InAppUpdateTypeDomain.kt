package ru.calvovel.android.core.models.inappupdate

/** How an app update is offered: a hard update blocks the app until it is done, a soft one can be put off. */
enum class InAppUpdateTypeDomain {
    HARD,
    SOFT,
}
