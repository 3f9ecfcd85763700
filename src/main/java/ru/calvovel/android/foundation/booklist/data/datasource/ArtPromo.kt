/*
 * Bundles a nullable PromoInfo, a promo flag and a nullable promo marking string.
 */
package ru.calvovel.android.foundation.booklist.data.datasource

import ru.calvovel.android.network.foundation.models.common.PromoInfo

data class ArtPromo(
    val promoInfo: PromoInfo?,
    val isPromo: Boolean,
    val promoMarking: String?
)
