/*
 * Turns String lists into JSON array text and back with the default Json settings, for example
 * ["a","b"].
 */
package ru.calvovel.android.analytic.manager.data.convertor

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

object ListJsonSerializer {
    private val json = Json.Default

    fun deserialize(str: String): List<String> {
        // Malformed input makes decoding throw.
        return json.decodeFromString(ListSerializer(serializer<String>()), str)
    }

    fun serialize(list: List<String>): String {
        return json.encodeToString(ListSerializer(serializer<String>()), list)
    }
}
