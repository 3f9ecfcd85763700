/*
 * A source is one analytics parameter, a key and a string value that asParam turns into a map
 * pair. The factories build one from a SourceInternal's nameParam under SOURCE, INTERNAL_SOURCE or
 * SOURCE_INTERNAL, so the same origin can be reported under different keys.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

data class Source(
    val key: SourceKey,
    val value: String
) {
    val asParam: Pair<String, Any>
        get() = key.fieldName to value

    companion object {
        const val SOURCE_FOR_ANY_TILE = "lists"
        fun withKeySource(sourceInternal: SourceInternal): Source {
            return Source(SourceKey.SOURCE, sourceInternal.nameParam)
        }

        fun withKeyInternalSource(sourceInternal: SourceInternal): Source {
            return Source(SourceKey.INTERNAL_SOURCE, sourceInternal.nameParam)
        }

        fun withKeySourceInternal(sourceInternal: SourceInternal): Source {
            return Source(SourceKey.SOURCE_INTERNAL, sourceInternal.nameParam)
        }
    }
}
