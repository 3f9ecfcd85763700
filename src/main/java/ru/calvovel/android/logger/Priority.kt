package ru.calvovel.android.logger

/**
 * The level a log line is written at.
 */
enum class Priority {
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
