package ru.calvovel.android.design.compose

/**
 * How much of an item its parent shows.
 */
enum class VisibilityPhase {
    NOT_VISIBLE,
    PARTIALLY_VISIBLE,
    FULLY_VISIBLE,
}
