package ru.calvovel.android.analytic.manager.events

/** The name under which an event sends its [Source]. */
enum class SourceKey(val fieldName: String) {
    SOURCE("source"),
    INTERNAL_SOURCE("internal_source"),
    SOURCE_INTERNAL("source_internal"),
}
