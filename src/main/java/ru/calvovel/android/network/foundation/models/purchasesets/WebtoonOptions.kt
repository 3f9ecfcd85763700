/*
 * Holds a single integer id, serialized to and from JSON under the key id.
 */
package ru.calvovel.android.network.foundation.models.purchasesets

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("WebtoonOptions")
data class WebtoonOptions(
    val id: Int
)
