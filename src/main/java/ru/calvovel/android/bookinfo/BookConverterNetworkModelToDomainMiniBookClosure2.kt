/*
 * Maps one art list response to a MiniBookDomain by chaining two converter calls. The response
 * becomes a database MiniBook first, and that MiniBook then goes to the database-to-domain
 * mapping. The promo data and alternative versions sent with it are built from the same response,
 * while localDbBook, syncedBook and bookmark are forwarded as given.
 */
package ru.calvovel.android.bookinfo

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.LocalDbBook
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.book.database.MiniBook
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.PromoDataDomain
import ru.calvovel.android.network.foundation.models.common.ArtListResponse
import ru.calvovel.android.network.foundation.models.common.toDomain

/**
 * Mapping block of [BookConverter.networkModelToDomainMiniBook]: builds the promo data and the
 * alternative versions from the response, then maps the database mini book to the domain one.
 */
internal class BookConverterNetworkModelToDomainMiniBookClosure2(
    private val converter: BookConverter,
    private val artListResponse: ArtListResponse,
    private val localDbBook: LocalDbBook?,
    private val type: String?,
    private val syncedBook: SyncedBook?,
    private val operatorSubs: List<Long>,
    private val bookmark: AudioAutoBookmarkDomain?,
) : suspend (CoroutineScope) -> MiniBookDomain {

    override suspend fun invoke(scope: CoroutineScope): MiniBookDomain {
        val miniBook:MiniBook = converter.networkModelToDatabaseMiniBook(artListResponse)
        val promoData = with(artListResponse) {
            // A missing promoInfo gives the defaults promoId 0, promoAdvArtId -1 and
            // promoArtPosition -1, and promoPlatform stays null. For example, promoInfo null with
            // isPromo true yields isPromoArt true with promoId 0.
            PromoDataDomain(
                promoMarking = promoMarking,
                promoId = promoInfo?.promoId ?: 0,
                promoAdvArtId = promoInfo?.advArtId ?: -1,
                promoArtPosition = promoInfo?.promoArtPosition ?: -1,
                promoPlatform = promoInfo?.platform,
                isPromoArt = isPromo
            )
        }
        // A null list becomes an empty one, so the mapping below always receives a non-null,
        // possibly empty list.
        val alternativeVersions =
            (artListResponse.alternativeVersions
                ?: emptyList()).map { alternativeVersion -> alternativeVersion.toDomain() }
        return converter.databaseMiniBookMapToDomainMiniBook(
            miniBook,
            localDbBook,
            type,
            syncedBook,
            promoData,
            operatorSubs,
            bookmark,
            alternativeVersions)
    }
}
