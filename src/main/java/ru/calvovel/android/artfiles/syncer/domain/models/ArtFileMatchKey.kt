/*
 * Computes a matching key for an art file. Trial files always map to the single ByTrial key. Audio
 * serials use the chapter id, and all other files use the chapter position.
 */
package ru.calvovel.android.artfiles.syncer.domain.models

import ru.calvovel.android.artfiles.syncer.ArtFilesArtType
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel

internal sealed interface ArtFileMatchKey {
    data class ByChapter(
        val chapterId: Long,
    ) : ArtFileMatchKey

    data class ByPosition(
        val chapterIndex: Int,
    ) : ArtFileMatchKey

    data object ByTrial : ArtFileMatchKey

    companion object {
        fun of(artFile: ArtFileDomainModel, artType: ArtFilesArtType): ArtFileMatchKey {
            return when {
                // The trial check runs first, so a trial file gets ByTrial even in an audio
                // serial.
                artFile.isTrial() -> ByTrial
                artType == ArtFilesArtType.AUDIO_SERIAL -> {
                    // When chapterId is null, the key falls back to ByPosition with chapterIndex.
                    artFile.chapterId?.let { ByChapter(it) }
                        ?: ByPosition(artFile.chapterIndex)
                }

                else -> ByPosition(artFile.chapterIndex)
            }
        }
    }
}
