/*
 * Converts a ReaderBook to JSON, building a new default Gson on each call.
 */
@file:JvmName("ReaderBookKt")

package ru.calvovel.android.core.models.reader

import com.google.gson.Gson

fun ReaderBook.toJsonString(): String {
    return Gson().toJson(this)
}
