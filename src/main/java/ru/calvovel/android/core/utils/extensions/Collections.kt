/*
 * Helpers that compare, search and rewrite lists. The rewriting ones copy the receiver into a new
 * list and return that copy, so the original keeps its contents.
 */
package ru.calvovel.android.core.utils.extensions

import java.util.Collections
import java.util.NoSuchElementException

/**
 * Calls [predicate] each item with index.
 * Compare in directly order
 */
fun <T> List<T>?.deepEquals(other: List<T>?, predicate: (T, T) -> Boolean = { a, b -> a == b }) =
    this?.size == other?.size &&
        (this?.asSequence() ?: emptySequence())
            .mapIndexed { index, item -> predicate(item, other!![index]) }
            .all { it }

/**
 * Only the first element equal to old is replaced, in a copy.
 */
fun <T> Iterable<T>.replace(old: T, new: T) =
    toMutableList().apply { set(indexOf(old), new) }

inline fun <T> Collection<T>.replaceAll(newValue: T, predicate: (T) -> Boolean): List<T> {
    val newList = ArrayList<T>(size)
    for (item in this) {
        newList.add(if (predicate(item)) newValue else item)
    }
    return newList
}

/**
 * An index of -1, such as indexOf returns on a miss, gives back an unchanged copy.
 */
fun <T> Collection<T>.replaceIndexed(index: Int, newValue: T): List<T> =
    toMutableList().apply { if (index != -1) set(index, newValue) }

fun <T> Iterable<T>.requiredFirst(predicate: (T) -> Boolean): T {
    for (element in this) if (predicate(element)) return element
    throw NoSuchElementException("Collection contains no element matching the predicate.")
}

fun <T> Iterable<T>.requiredLast(predicate: (T) -> Boolean): T {
    var result: T? = null
    // found is kept apart from result so that a matching null element is still returned instead of
    // throwing.
    var found = false
    // Each match overwrites result, so the last one wins: [1, 4, 6] with an even-number predicate
    // returns 6.
    for (element in this) if (predicate(element)) {
        result = element
        found = true
    }
    if (!found) throw NoSuchElementException("Collection contains no element matching the predicate.")
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/**
 * Swaps the two positions in a copy, leaving the receiver in its original order.
 */
fun <T> List<T>.swap(firstIndex: Int, secondIndex: Int) =
    toMutableList().apply { Collections.swap(this, firstIndex, secondIndex) }

fun <T> List<T>.requiredFirst() = this.first()

fun <T> List<T>.requiredLast() = this.last()
