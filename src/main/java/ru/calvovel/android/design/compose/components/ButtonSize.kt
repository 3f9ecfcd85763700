package ru.calvovel.android.design.compose.components

/** Size of a LitresButton: large, medium or small. */
enum class ButtonSize {
    L,
    M,
    S
}
