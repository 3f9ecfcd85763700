/*
 * Serializable request body carrying a single integer seconds field.
 */
package ru.calvovel.android.network.foundation.models.selvenix

import kotlinx.serialization.Serializable

@Serializable
data class SelveNixDayRequestBody(
    val seconds: Int
) {
    companion object
}
