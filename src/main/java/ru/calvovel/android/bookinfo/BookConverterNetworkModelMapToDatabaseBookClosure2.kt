/*
 * Converts one foundation book card response into a database Book, run as a suspend function of a
 * CoroutineScope.
 */
package ru.calvovel.android.bookinfo

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookinfo.foundation.convertFoundationResponseToBook
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem

/** Mapping block of [BookConverter.networkModelMapToDatabaseBook]. */
internal class BookConverterNetworkModelMapToDatabaseBookClosure2(
    private val converter: BookConverter,
    private val foundationBookItem: BookCardFoundationItem,
) : suspend (CoroutineScope) -> Book {

    override suspend fun invoke(scope: CoroutineScope): Book {
        // The scope is not read, and the converter contributes only its resourceUrlGenerator to
        // the conversion.
        return convertFoundationResponseToBook(converter.resourceUrlGenerator, foundationBookItem)
    }
}
