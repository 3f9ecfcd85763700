package ru.calvovel.android.core.utils.time

/**
 * Where the first of two compared dates stands relative to the second.
 */
enum class TimeCompareModel {
    BEFORE,
    EQUALS,
    AFTER,
}
