/*
 * A serializable holder of one integer id, tagged with the OpenApiName PodcastOptions, which
 * matches the Kotlin class name.
 */
package ru.calvovel.android.network.foundation.models.purchasesets

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("PodcastOptions")
data class PodcastOptions(
    val id: Int,
)
