/*
 * One deserialized tag entry: id and name must be non-null, while url also accepts JSON null.
 */
package ru.calvovel.android.network.foundation.homepage

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("TagLightSerializer")
@Serializable
data class SimpleTagDto(
    val id: Long,
    val name: String,
    val url: String?,
)
