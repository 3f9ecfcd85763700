/*
 * Sealed, serializable tab model, and every tab exposes a name, a title and an optional deep-link
 * name.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.Serializable

@Serializable
sealed interface TabResponse {
    val name: String
    val title: String
    val deepLinkName: String?
}
