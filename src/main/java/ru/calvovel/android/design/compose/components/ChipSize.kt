package ru.calvovel.android.design.compose.components

/** Size of a LitresChip: small, medium or large. */
enum class ChipSize {
    S,
    M,
    L
}
