/*
 * Suspends to fetch a book's downloaded record from the repository, passing its nullable result
 * back unchanged.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import ru.calvovel.android.bookinfo.domain.repository.DownloadedBookIdsRepository

class GetDownloadedBookIdsInfoUseCase(
    private val downloadedBookIdsRepository: DownloadedBookIdsRepository
) {
    suspend operator fun invoke(bookId: Long) =
        downloadedBookIdsRepository.getDownloadedInfo(bookId)
}
