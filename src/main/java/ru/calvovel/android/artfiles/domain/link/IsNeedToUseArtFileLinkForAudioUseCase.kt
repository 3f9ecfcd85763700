/*
 * Exposes the repository's audio flag as a callable boolean check.
 */
package ru.calvovel.android.artfiles.domain.link

class IsNeedToUseArtFileLinkForAudioUseCase(
    private val artFilesLinkRepository: ArtFilesLinkRepository,
) {
    operator fun invoke(): Boolean = artFilesLinkRepository.isEnabledForAudio()
}
