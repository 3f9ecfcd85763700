package ru.calvovel.android.downloadedbook.domain

/**
 * Use case for get all ArtId to downloaded Book
 */
class GetDownloadedArtIdListUseCase(private val downloadedBookIdsRepository: DownloadedBookIdsRepository) {

    /**
     * Returns every id the repository holds; an empty list means no downloaded books are stored.
     */
    suspend operator fun invoke(): List<Long> = downloadedBookIdsRepository.getAllIdList()

}
