package ru.calvovel.android.core.extentions

/**
 * Wrapper for converting flow like a stack
 */
data class History<T>(
    val previous: T?,
    val current: T
)
