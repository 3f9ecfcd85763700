/*
 * Converts string-keyed maps to and from JSON with Gson. An empty map and an empty string stand
 * for each other in both directions.
 */
package ru.calvovel.android.analytics.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken

class GsonSerializer : MapSerializer {
    /**
     * LONG_OR_DOUBLE parses whole numbers as Long instead of Double, so 3 comes back as 3L and 3.5
     * stays 3.5.
     */
    private val gson: Gson =
        GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

    override fun deserialize(str: String): Map<String, Any> {
        return if (str.isNotEmpty()) {
            try {
                gson.fromJson<Map<String, Any>>(str, object : TypeToken<Map<String, Any>>() {}.type)!!
            } catch (e: JsonParseException) {
                emptyMap()
            }
        } else {
            emptyMap()
        }
    }

    override fun serialize(obj: Map<String, Any>): String {
        return if (obj.isNotEmpty()) gson.toJson(obj)!! else ""
    }
}
