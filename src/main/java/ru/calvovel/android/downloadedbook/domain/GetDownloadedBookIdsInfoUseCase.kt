/*
 * Looks up the stored download record for one book id, passing the repository's nullable result
 * through unchanged.
 */
package ru.calvovel.android.downloadedbook.domain

import ru.calvovel.android.core.models.downloadedbook.domain.DownloadedBookDomain

class GetDownloadedBookIdsInfoUseCase(
    private val downloadedBookIdsRepository: DownloadedBookIdsRepository,
) {

    suspend operator fun invoke(bookId: Long): DownloadedBookDomain? {
        return downloadedBookIdsRepository.getDownloadedInfo(bookId)
    }
}
