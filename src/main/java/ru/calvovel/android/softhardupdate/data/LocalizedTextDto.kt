/*
 * Wraps a map of language code to text, serialized as the bare map.
 */
package ru.calvovel.android.softhardupdate.data

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class LocalizedTextDto(val values: Map<String, String>)
