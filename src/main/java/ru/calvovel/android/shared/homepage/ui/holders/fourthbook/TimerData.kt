/*
 * Countdown digits, joined pairwise by the holder into two-digit hours and minutes.
 */
package ru.calvovel.android.shared.homepage.ui.holders.fourthbook

data class TimerData(
    val h1Val: Int,
    val h2Val: Int,
    val m1Val: Int,
    val m2Val: Int,
)
