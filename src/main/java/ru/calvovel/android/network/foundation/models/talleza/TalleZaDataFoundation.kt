/*
 * Wraps one TalleZaDataFoundationItem under the JSON key "data". Decoding fails when that key is
 * missing, because the property has no default.
 */
package ru.calvovel.android.network.foundation.models.talleza

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TalleZaDataFoundation(@SerialName("data") val data: TalleZaDataFoundationItem) {
    companion object
}
