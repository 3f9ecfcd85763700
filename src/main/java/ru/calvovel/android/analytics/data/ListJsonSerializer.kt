/*
 * Converts a list of strings to and from JSON array text with the default kotlinx.serialization
 * Json settings.
 */
package ru.calvovel.android.analytics.data

import kotlinx.serialization.json.Json
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

object ListJsonSerializer {

    private val defaultJson: Json.Default = Json

    fun deserialize(str: String): List<String> {
        // Malformed JSON or a non-array value makes the decoder throw.
        return defaultJson.decodeFromString<List<String>>(str)
    }

    fun serialize(list: List<String>): String {
        return defaultJson.encodeToString(ListSerializer(String.serializer()), list)
    }
}
