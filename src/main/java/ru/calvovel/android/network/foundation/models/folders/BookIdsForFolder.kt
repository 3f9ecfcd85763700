/*
 * Wraps a list of book ids, serialized under the key art_ids.
 */
package ru.calvovel.android.network.foundation.models.folders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookIdsForFolder(

    @SerialName("art_ids")
    val ids: List<Long>

)
