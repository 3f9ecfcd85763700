/*
 * Turns one art list response into a database MiniBook in two steps. A full Book is first built
 * with the converter's resource URL generator, and then that Book is wrapped.
 */
package ru.calvovel.android.bookinfo

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookinfo.data.convertToBook
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.book.database.MiniBook
import ru.calvovel.android.network.foundation.models.common.ArtListResponse

/** Mapping block of [BookConverter.networkModelToDatabaseMiniBook]. */
internal class BookConverterNetworkModelToDatabaseMiniBookClosure2(
    private val converter: BookConverter,
    private val artListResponse: ArtListResponse,
) : suspend (CoroutineScope) -> MiniBook {

    /**
     * The scope argument is not read.
     */
    override suspend fun invoke(scope: CoroutineScope): MiniBook {
        val book: Book = convertToBook(converter.resourceUrlGenerator, artListResponse)
        return MiniBook(book)
    }
}
