/*
 * Bundles the old and new file ids with the relinked and kept art files, and whether the kept file
 * changed.
 */
package ru.calvovel.android.artfiles.syncer.domain.models

import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel

data class ArtFileRelinkRequest(
    val oldFileId: Long,
    val newFileId: Long,
    val relinkedArtFile: ArtFileDomainModel,
    val keptArtFile: ArtFileDomainModel,
    val isKeptArtFileChanged: Boolean,
)
