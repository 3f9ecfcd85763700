/*
 * Holds the Json configuration for network serialization in one injectable object.
 */
package ru.calvovel.android.network.foundation.utils

import kotlinx.serialization.json.Json

internal class JsonsSerializationHolders(
    val networkJson: Json
)
