package ru.calvovel.android.foundation.booklist.data.datasource

import com.j256.ormlite.dao.RawRowMapper
import ru.calvovel.android.core.models.book.domain.PromoDataDomain
import ru.calvovel.android.mybooks.models.CacheResponse

/**
 * Maps a raw cache_id/book_id row selected as book_id, is_promo, promo_marking, promo_id,
 * promo_adv_art_id, promo_art_position, promo_platform (in that order) to a [CacheResponse].
 * Absent promo numbers read as 0, matching the primitive columns of CacheIdToBookId.
 */
internal val cacheIdRowMapper = RawRowMapper<CacheResponse> { _, columns ->
    CacheResponse(
        bookId = columns[0].toLong(),
        promoDataDomain = PromoDataDomain(
            promoMarking = columns[2],
            promoId = columns[3]?.toIntOrNull() ?: 0,
            promoAdvArtId = columns[4]?.toIntOrNull() ?: 0,
            promoArtPosition = columns[5]?.toIntOrNull() ?: 0,
            promoPlatform = columns[6],
            isPromoArt = columns[1] == "1" || columns[1].equals("true", ignoreCase = true),
        ),
    )
}
