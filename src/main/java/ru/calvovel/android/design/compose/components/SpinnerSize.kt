package ru.calvovel.android.design.compose.components

/** Size of LitresSpinner: medium (32dp) or small (24dp). */
enum class SpinnerSize {
    M,
    S
}
