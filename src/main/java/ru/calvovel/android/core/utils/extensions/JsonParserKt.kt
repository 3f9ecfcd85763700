package ru.calvovel.android.core.utils.extensions

import com.google.gson.JsonObject

/**
 * @return first absent property in json if received, null otherwise
 */
fun JsonObject.getAbsentParam(list: List<String>): String? {
    // Keys are checked in list order, so the first missing key is returned; an empty list gives
    // null.
    list.forEach { if (!has(it)) return it }
    return null
}
