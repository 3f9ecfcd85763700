/*
 * Serializable error payload with a required integer code; message becomes null when the input
 * omits it.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable

@Serializable
data class OrderResponseErrorData(
    val code: Int,
    val message: String? = null
)
