/*
 * Serializable data holding a library logo's nullable URL string and nullable Float ratio.
 */
package ru.calvovel.android.network.foundation.models.user.library

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Neither field has a default, so kotlinx.serialization by default requires both keys, though
 * either may be null.
 */
@Serializable
@OpenApiName("LibraryLogoSerializer")
data class LibraryLogo(
    val url: String?,
    val ratio: Float?,
)
