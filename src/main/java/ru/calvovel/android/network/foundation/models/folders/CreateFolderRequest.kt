/*
 * Serializable wrapper holding one folder title string under the key title.
 */
package ru.calvovel.android.network.foundation.models.folders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateFolderRequest(

    @SerialName("title")
    val title: String

)
