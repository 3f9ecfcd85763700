/*
 * Maps a network ArtListResponse to a MiniBookDomain by delegating entirely to the shared
 * BookConverter, so that response class can be registered with Converter.
 */
package ru.calvovel.recommendations.data.converters

import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.network.foundation.models.common.ArtListResponse
import ru.calvovel.recommendations.data.DataConverter

class BookResponseConverter(
    private val bookConverter: BookConverter
) : DataConverter<ArtListResponse, MiniBookDomain> {

    override suspend fun convert(data: ArtListResponse): MiniBookDomain = bookConverter.networkModelToDomainMiniBook(data)

}
