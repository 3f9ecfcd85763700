package ru.calvovel.android.follows.model

/** The role of a followed person. */
enum class PersonRoles {
    AUTHOR,
    NARRATOR,
    PAINTER,
    TRANSLATOR
}
