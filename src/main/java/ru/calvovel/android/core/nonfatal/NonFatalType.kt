package ru.calvovel.android.core.nonfatal

/** How a non-fatal is reported: ERROR as a recorded exception, INFO as a log line. */
enum class NonFatalType {
    INFO,
    ERROR,
}
