/*
 * Converts a network PodcastInfo into the PodcastCollectionDb row for a given book id, filling
 * missing values with defaults.
 */
package ru.calvovel.android.bookinfo.data.podcastcollection

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.book.PodcastCollectionDb
import ru.calvovel.android.network.response.BooksResponse
import ru.calvovel.android.network.response.PodcastInfo

@AllOpen
class PodcastCollectionMapper {
    /**
     * A null inappName becomes "". podcastComplete counts as true only when it is exactly 1, so 0
     * or 2 give false. A missing dateWritten falls back to the first book in booksResponse, and
     * stays null if that list is empty.
     */
    fun mapNetworkResponseToDatabaseModel(
        networkModel: PodcastInfo,
        bookId: Long,
        booksResponse: BooksResponse
    ): PodcastCollectionDb {
        return PodcastCollectionDb(
            bookId,
            networkModel.basePrice,
            networkModel.finalPrice,
            networkModel.inappPrice,
            networkModel.inappName ?: "",
            networkModel.podcastComplete == 1,
            networkModel.cntOfEpisodes,
            networkModel.leftToBuy,
            networkModel.dateWritten ?: booksResponse.books.firstOrNull()?.dateWritten,
        )
    }
}
