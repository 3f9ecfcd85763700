package ru.calvovel.android.commons.di

/**
 * Two clocks: one with an applied offset and one without; mixing them skews comparisons.
 */
interface CurrentTimeProvider {
    fun getCurrentTimeWithOffset(): Long
    fun getCurrentTime(): Long
}
