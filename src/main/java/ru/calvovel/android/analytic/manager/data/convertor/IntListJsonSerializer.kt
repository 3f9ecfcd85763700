/*
 * Turns Int lists into JSON array text and back with the default Json settings.
 */
package ru.calvovel.android.analytic.manager.data.convertor

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

object IntListJsonSerializer{
    private val json = Json.Default

    fun deserialize(str: String): List<Int> {
        // Throws on text that is not a JSON array of integers.
        return json.decodeFromString(ListSerializer(serializer<Int>()), str)
    }

    fun serialize(list: List<Int>): String {
        return json.encodeToString(ListSerializer(serializer<Int>()), list)
    }
}
