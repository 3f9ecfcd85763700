package ru.calvovel.android.core.models.domain

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** What a block's list holds: recommendations, nothing special, or a kind this app does not know. */
@Serializable
@Parcelize
enum class ContentType : ListContentType {
    NONE,
    RECOMMENDATIONS,
    UNSUPPORTED
}
