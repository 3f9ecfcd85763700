/*
 * Turns network book models into database Book objects through two overloads. A full card item
 * goes to BookConverter and may produce no book, while a linked art entry is always converted
 * using the cover URL generator.
 */
package ru.calvovel.android.bookinfo.data.bookwithoutdetails

import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.foundation.convertFoundationLinkedArtToBook
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem
import ru.calvovel.android.network.foundation.models.books.card.LinkedArt

@AllOpen
class BookWithoutDetailsMapper(
    private val resourceUrlGenerator: BookCoverUrlGenerator,
    private val bookConverter: BookConverter,
) {

    /**
     * Suspends because the converter call does, and returns null whenever the converter yields no
     * Book for this item.
     */
    suspend fun map(foundationBookItem: BookCardFoundationItem): Book? {
        return bookConverter.networkModelMapToDatabaseBook(foundationBookItem)
    }

    /**
     * Returns a non-null Book without suspending, passing the cover URL generator into the
     * conversion.
     */
    fun map(foundationLinkedArt: LinkedArt): Book {
        return convertFoundationLinkedArtToBook(resourceUrlGenerator, foundationLinkedArt)
    }
}
