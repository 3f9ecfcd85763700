/*
 * Serializable wrapper that nests one SelveNixFoundation under a data field.
 */
package ru.calvovel.android.network.foundation.models.selvenix

import kotlinx.serialization.Serializable

@Serializable
data class SelveNixDataFoundation(
    val data: SelveNixFoundation
) {
    companion object
}
