/*
 * Returns the repository's webtoon flag for dynamic image URLs through a plain, non-suspending
 * invoke.
 */
package ru.calvovel.android.webtoon.domain.usecase

import ru.calvovel.android.artfiles.domain.link.ArtFilesLinkRepository

class IsDynamicImageUrlEnabledUseCase(
    private val artFilesLinkRepository: ArtFilesLinkRepository
) {
    operator fun invoke(): Boolean = artFilesLinkRepository.isEnabledForWebtoon()
}
