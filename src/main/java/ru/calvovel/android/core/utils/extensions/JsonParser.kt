/*
 * Returns the first listed key missing from the JsonObject, or null when all of them are present.
 */
package ru.calvovel.android.core.utils.extensions

import com.google.gson.JsonObject

fun JsonObject.getAbsentParam(list: List<String>): String? {
    for (param in list) {
        if (!has(param)) {
            return param
        }
    }
    return null
}
