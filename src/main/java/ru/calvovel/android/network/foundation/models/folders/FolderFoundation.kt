/*
 * Models one folder decoded from JSON, mapping the keys folder_id, title and arts_count onto id,
 * title and artsCount.
 */
package ru.calvovel.android.network.foundation.models.folders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("UserFolderSerializer")
data class FolderFoundation(
    @SerialName("folder_id") val id: Int,
    @SerialName("title") val title: String,
    @SerialName("arts_count") val artsCount: Long
) {
    /**
     * Output matches the default data class format, listing all three fields.
     */
    override fun toString(): String {
        return "FolderFoundation(id=$id, title=$title, artsCount=$artsCount)"
    }
}
