/*
 * Adds JSONObject helpers that read an array of strings and a string that may be JSON null.
 */
package xyz.dramenia.ui

import org.json.JSONArray
import org.json.JSONObject

public fun JSONObject.getStringList(arrayName: String): ArrayList<String> {
    val resultList = ArrayList<String>()
    // A missing key or a non-array value yields an empty list, not an exception.
    optJSONArray(arrayName)?.let {
        for (index in 0 until it.length()) {
            val s = it.getString(index)
            resultList.add(s)
        }
    }
    return resultList
}

public fun JSONObject.optStringOrNull(name: String): String? {
    // isNull is true for both a missing key and an explicit JSON null, so both give null.
    return if (isNull(name)) null else getString(name)
}
