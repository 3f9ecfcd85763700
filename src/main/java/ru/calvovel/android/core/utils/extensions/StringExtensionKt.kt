/*
 * Turns JSON text into plain Kotlin values. jsonToMap parses a string whose top level must be an
 * object, and toMap and the toType overloads then recurse through it: objects become maps, arrays
 * become lists, and primitives become typed values.
 */
package ru.calvovel.android.core.utils.extensions

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.float
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

fun String.jsonToMap(): Map<String, Any> {
    // Malformed text throws SerializationException; valid JSON whose top level is not an object
    // makes jsonObject throw IllegalArgumentException.
    val json = Json.Default.parseToJsonElement(this).jsonObject
    return json.toMap()
}

fun JsonObject.toMap(): Map<String, Any> {
    val map = mutableMapOf<String, Any>()
    for (key in this.keys) {
        val element = this[key]
        if (element != null) {
            // JSON null is a JsonPrimitive rather than Kotlin null, so such keys are kept and map
            // to "".
            map[key] = element.toType()
        }
    }
    return map
}

fun JsonElement.toType(): Any {
    return when (this) {
        is JsonObject -> {
            this.toMap()
        }
        is JsonArray -> {
            this.map { it.toType() }
        }
        is JsonPrimitive -> {
            this.toType()
        }
    }
}

fun JsonPrimitive.toType(): Any = when {
    // Quoted JSON strings come back as strings; numbers and booleans come back as typed values,
    // and JSON null reaches the else branch and becomes "".
    isString -> content
    booleanOrNull != null -> boolean
    // Order matters: Int is tried before Long, so 5 becomes Int and 3000000000 becomes Long; 1.5
    // fails both and becomes Float because float is tried before double.
    intOrNull != null -> int
    longOrNull != null -> long
    floatOrNull != null -> float
    doubleOrNull != null -> double
    else -> ""
}
