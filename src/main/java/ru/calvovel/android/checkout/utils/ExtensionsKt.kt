/*
 * Small helpers used around checkout. They wait for the first flow value of a given type and parse
 * decimals written with a comma. They also shorten an author list and convert basket id maps to
 * and from LongSparseArray.
 */
package ru.calvovel.android.checkout.utils

import android.content.Context
import androidx.collection.LongSparseArray
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.strings.R

/**
 * Emissions of other types are skipped, and the call suspends until a T arrives; first() throws if
 * the flow completes without one.
 */
suspend inline fun <reified T : Any> Flow<*>.awaitFirst(): T =
    filterIsInstance<T>().first()

/**
 * "3,5" becomes "3.5" and gives 3.5f; text that still isn't a number gives null.
 */
fun String.floatValue(): Float? = replace(',', '.').toFloatOrNull()

fun BookInfoDomain.getAuthorsWithEtc(context: Context): String {
    return authors?.let {
        // Only the first comma matters: "A, B, C" becomes "A" plus a space and the "etc" string.
        // Text with no comma is returned unchanged, and null authors give "".
        val indexOfFist = it.indexOf(',')
        if (indexOfFist >= 0) {
            it.substring(0, indexOfFist) + " " + context.getString(R.string.book_card_authors_etc)
        } else it
    } ?: ""
}

fun LongSparseArray<Long>.toBasketIds(): Map<Long, Long> {
    val map = LinkedHashMap<Long, Long>()
    for (i in 0 until size()) {
        // A null stored value is read as 0L. The map follows the sparse array's ascending key
        // order.
        map[keyAt(i)] = get(keyAt(i), 0L)
    }
    return map
}


/**
 * Reverses toBasketIds, but LongSparseArray orders keys ascending, so the map's iteration order
 * isn't kept.
 */
fun Map<Long, Long>.toLongSparseArray() =
    LongSparseArray<Long>().apply {
        this@toLongSparseArray.forEach {
            put(it.key, it.value)
        }
    }
