/*
 * Serializes a ReaderBook to JSON with Gson; a null receiver gives null.
 */
@file:JvmName("ReaderBookKt")

package ru.calvovel.android.reader.base.entities

import com.google.gson.Gson

fun ReaderBook?.toJsonString(): String? = this?.run {
    Gson().toJson(this)
}
