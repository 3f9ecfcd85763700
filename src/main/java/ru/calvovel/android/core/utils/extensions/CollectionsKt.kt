package ru.calvovel.android.core.utils.extensions

import java.util.Collections

/**
 * Returns a new list and leaves the receiver untouched; an out-of-range index throws
 * IndexOutOfBoundsException.
 */
fun <T> List<T>.swap(firstIndex: Int, secondIndex: Int) = toMutableList().also {
    Collections.swap(it, firstIndex, secondIndex)
}

/**
 * Only the first occurrence is replaced; if old is absent, indexOf gives -1 and the assignment
 * throws.
 */
fun <T> Iterable<T>.replace(old: T, new: T): List<T> = this.toMutableList().also {
    it[it.indexOf(old)] = new
}

fun <T> Collection<T>.replaceIndexed(index: Int, newValue: T): List<T> =
    this.toMutableList().also {
        // An index of -1, as returned by indexOf for a missing element, yields an unchanged copy.
        if (index != -1) {
            it[index] = newValue
        }
    }

fun <T> Collection<T>.replaceAll(newValue: T, predicate: (T) -> Boolean): List<T> = map {
    if (predicate(it)) newValue else it
}

inline fun <T> Iterable<T>.requiredFirst(predicate: (T) -> Boolean): T {
    for (element in this) if (predicate(element)) return element
    throw NoSuchElementException("Collection contains no element matching the predicate.")
}

/**
 * A separate found flag is kept because a matching element may itself be null, so last == null
 * cannot signal "not found".
 */
inline fun <T> Iterable<T>.requiredLast(predicate: (T) -> Boolean): T {
    var last: T? = null
    var found = false
    for (element in this) {
        if (predicate(element)) {
            last = element
            found = true
        }
    }
    if (!found) throw NoSuchElementException("Collection contains no element matching the predicate.")
    return last as T
}

fun <T> List<T>.requiredFirst(): T {
    return this.first()
}

fun <T> List<T>.requiredLast(): T {
    return this.last()
}

fun <T> List<T>?.deepEquals(
    other: List<T>?,
    predicate: (T, T) -> Boolean = { e1, e2 -> e1 == e2 }
): Boolean {
    // Two nulls have equal sizes and count as equal; null against a list never does.
    if (this?.size != other?.size) return false
    // Returns at the first failing pair; the sequence is lazy, so later pairs are not evaluated.
    this?.asSequence()?.mapIndexed { index, e1 ->
        predicate(e1, other?.get(index) as T)
    }?.forEach { result ->
        if (!result) return false
    }
    return true
}
