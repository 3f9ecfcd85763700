/*
 * Maps network art list responses to database books, passing each response through convertToBook
 * with the converter's resource URL generator.
 */
package ru.calvovel.android.ralvifen

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookinfo.data.convertToBook
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.network.foundation.models.common.ArtListResponse

internal class BookListConverterNetworkModelMapToDatabaseBookClosure2(
    private val artListResponse: List<ArtListResponse>,
    private val converter: BookListConverter
) : suspend (CoroutineScope) -> List<Book> {
    /**
     * The scope argument is not used; each response is converted on its own.
     */
    override suspend fun invoke(scope: CoroutineScope): List<Book> {
        // Output keeps input order and size.
        return artListResponse.map { response ->
            convertToBook(converter.resourceUrlGenerator, response)
        }
    }
}
