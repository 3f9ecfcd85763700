/*
 * Converts network book models into the database Book type. A BookCardFoundationItem goes through
 * the injected BookConverter and may produce null. A LinkedArt goes through
 * convertFoundationLinkedArtToBook together with the cover URL generator and gives a non-null
 * Book.
 */
package ru.calvovel.android.bookinfo.data.book

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.foundation.convertFoundationLinkedArtToBook
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem
import ru.calvovel.android.network.foundation.models.books.card.LinkedArt

@AllOpen
@StabilityInferred(parameters = 0)
class BookMapper(
    private val resourceUrlGenerator: BookCoverUrlGenerator,
    private val bookConverter: BookConverter,
) {
    /**
     * Suspends because the converter call suspends; a null from the converter is handed to the
     * caller unchanged.
     */
    suspend fun map(foundationBookItem: BookCardFoundationItem): Book? {
        return bookConverter.networkModelMapToDatabaseBook(foundationBookItem)
    }

    fun map(
        foundationLinkedArt: LinkedArt
    ): Book {
        return convertFoundationLinkedArtToBook(
            resourceUrlGenerator = resourceUrlGenerator,
            data = foundationLinkedArt
        )
    }
}
