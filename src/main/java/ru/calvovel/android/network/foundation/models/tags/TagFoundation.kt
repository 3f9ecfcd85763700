/*
 * Kotlinx-serializable tag model with a numeric id, uuid, name and a url that may be null;
 * OpenApiName labels it TagLightSerializer.
 */
package ru.calvovel.android.network.foundation.models.tags

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("TagLightSerializer")
public data class TagFoundation(
    val id: Long,
    val uuid: String,
    val name: String,
    val url: String?,
)
