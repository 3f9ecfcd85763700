package ru.calvovel.android.core.nonfatal

/** The exception an ERROR non-fatal is recorded as; its message is the non-fatal's key. */
class NonFatalException(val nonFatal: NonFatal) : Exception(nonFatal.nonFatalKey)
