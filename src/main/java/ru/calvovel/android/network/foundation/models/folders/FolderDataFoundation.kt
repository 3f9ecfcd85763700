/*
 * Serializable envelope that nests one FolderFoundation value under the key data.
 */
package ru.calvovel.android.network.foundation.models.folders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FolderDataFoundation(

    @SerialName("data")
    val data:FolderFoundation

)
