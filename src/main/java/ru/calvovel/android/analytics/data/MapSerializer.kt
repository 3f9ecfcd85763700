/*
 * Contract for turning a string-keyed map into a String and back.
 */
package ru.calvovel.android.analytics.data

interface MapSerializer {
    fun serialize(map: Map<String, Any>): String
    fun deserialize(data: String): Map<String, Any>
}
