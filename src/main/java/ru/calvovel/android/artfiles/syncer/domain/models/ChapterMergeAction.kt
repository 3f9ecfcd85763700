/*
 * Lists five per-chapter outcomes: Remove, Requeue, Redownload and Take wrap an art file, while
 * Relink wraps an ArtFileRelinkRequest.
 */
package ru.calvovel.android.artfiles.syncer.domain.models

import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel

/**
 * Action to apply to a chapter's art file after merging art files.
 */
sealed interface ChapterMergeAction {
    data class Remove(val artFile: ArtFileDomainModel) : ChapterMergeAction

    data class Requeue(val artFile: ArtFileDomainModel) : ChapterMergeAction

    data class Redownload(val artFile: ArtFileDomainModel) : ChapterMergeAction

    /**
     * Unlike the other art-file actions, Take also carries an isChanged flag.
     */
    data class Take(
        val artFile: ArtFileDomainModel,
        val isChanged: Boolean,
    ) : ChapterMergeAction

    data class Relink(val request: ArtFileRelinkRequest) : ChapterMergeAction
}
