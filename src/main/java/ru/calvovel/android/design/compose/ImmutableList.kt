/*
 * Deprecated shims that keep the old ImmutableList names working by forwarding to
 * kotlinx.collections.immutable.
 */
package ru.calvovel.android.design.compose

import kotlin.ReplaceWith

import kotlinx.collections.immutable.toImmutableList

@Deprecated("Используйте методы из kotlinx.collections.immutable",
    replaceWith = ReplaceWith(
        expression = "wrapped.toImmutableList()",
        imports = arrayOf("kotlinx.collections.immutable")
    )
)
/**
 * The aliased type is an interface with no constructor, so a call like ImmutableList(list)
 * resolves to this function. It returns the result of toImmutableList.
 */
inline fun <T> ImmutableList(
    wrapped: List<T>
): kotlinx.collections.immutable.ImmutableList<T> {
    return wrapped.toImmutableList()
}

@Deprecated("Используйте kotlinx.collections.immutable.ImmutableList",
    replaceWith = ReplaceWith(
        expression = "ImmutableList",
        imports = arrayOf("kotlinx.collections.immutable")
    )
)
typealias ImmutableList<T> = kotlinx.collections.immutable.ImmutableList<T>
