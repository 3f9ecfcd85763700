package ru.calvovel.android.follows.ui.model

/** The role filters of the followed persons list, in the order they are shown. */
enum class FollowPersonsRoles {
    AUTHOR,
    READER,
    PAINTER,
    TRANSLATOR
}
