/*
 * Serializable body whose detail field lists SendEventNetworkError items.
 */
package ru.calvovel.android.analytics.data

import kotlinx.serialization.Serializable

@Serializable
data class SendEventNetworkErrorContainer(
    val detail: List<SendEventNetworkError>
)
