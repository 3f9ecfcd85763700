package ru.calvovel.android.core.models.reader

/** How the reader holds the book it opens: owns it, reads it by subscription, or has a fragment. */
enum class OwnerType {
    MINE,
    SUBSCRIPTION,
    FRAGMENT
}
