/*
 * Holds merge actions and download file ids to remove; NO_CHANGES has both empty.
 */
package ru.calvovel.android.artfiles.syncer.domain.models

data class ArtFilesMergeResult(
    val actions: List<ChapterMergeAction>,
    val downloadFileIdsToRemove: Set<Long>,
) {
    companion object {
        val NO_CHANGES = ArtFilesMergeResult(emptyList(), emptySet())
    }
}
