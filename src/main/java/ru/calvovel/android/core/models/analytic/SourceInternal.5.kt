package ru.calvovel.android.core.models.analytic

import kotlin.reflect.KClass

const val SOURCE_INTERNAL_PARAM = "source_internal"
const val PREVIOUS_SOURCE_INTERNAL_PARAM = "previous_source_internal"
const val SOURCE_EXTERNAL_PARAM = "source_external"

/**
 * Wraps this source as the newest history entry, chaining the given previous history behind it.
 */
fun SourceInternal.asHistory(previous: SourceInternalHistory? = null) =
    SourceInternalHistory(this, previous)

inline fun <reified S : SourceInternal> SourceInternalHistory.findInHistory(): S? {
    return findInHistory(S::class)
}

/**
 * Walks from this entry back through previous links and returns the most recent source of the
 * given class, or null if none matches.
 */
fun <S : SourceInternal> SourceInternalHistory.findInHistory(kClass: KClass<S>): S? {
    var history: SourceInternalHistory? = this
    while (history != null) {
        if (kClass.isInstance(history.sourceInternal)) {
            return history.sourceInternal as S
        }
        history = history.previous
    }
    return null
}
