/*
 * Decodes a user's per-status art counts from JSON; several keys differ from property names, such
 * as "wishlist" to postponed and "finished" to readed.
 */
package ru.calvovel.android.network.foundation.models.books.my

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Decoding fails if any of the first four keys is missing; the last four become null when absent.
 */
@Serializable
@OpenApiName("UserArtsStatsSerializer")
data class UserArtCountPayloadData(
    @SerialName("in_progress")
    val inProgress: Int,
    @SerialName("wishlist")
    val postponed: Int,
    @SerialName("archive")
    val archive: Int,
    @SerialName("folders")
    val lists: Int,
    @SerialName("received")
    val purchased: Int? = null,
    @SerialName("finished")
    val readed: Int? = null,
    @SerialName("in_library")
    val inLibrary: Int? = null,
    @SerialName("by_subscription")
    val bySubscription: Int? = null
)
