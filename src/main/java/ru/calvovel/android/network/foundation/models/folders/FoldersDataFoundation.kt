/*
 * Serializable holder for a list of folders under the JSON key data.
 */
package ru.calvovel.android.network.foundation.models.folders

import kotlinx.serialization.Serializable

@Serializable
data class FoldersDataFoundation(
    val data: List<FolderFoundation>
)
