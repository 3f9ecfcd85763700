package ru.calvovel.android.core.navigator

/**
 * How opening a compose screen treats a copy of it already on top: NONE adds a new copy, KEEP keeps
 * the existing one, OVERRIDE replaces it.
 */
enum class SingleTopType {
    NONE,
    KEEP,
    OVERRIDE,
}
