/*
 * Maps each promotion to a PromoNextBookItem tagged with the given book id. A null promotion list
 * yields an empty list.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.book.promotion.presentation.model.PromoNextBookUiModel
import ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider.PromoNextBookItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.formatAsDate
import ru.calvovel.android.core.models.book.domain.PromotionDomain
import java.util.TimeZone

class PromoNextBookBlockCreator {
    fun create(promoData: List<PromotionDomain>?, bookId: Long): List<DelegateAdapterItem> {
        // validTill is parsed as a UTC timestamp in the pattern yyyy-MM-dd'T'HH:mm:ss. If parsing
        // yields null, activeTillMillis falls back to 0.
        return promoData?.map {
            PromoNextBookItem(
                data = PromoNextBookUiModel(
                    type = it.type,
                    activeTillMillis = it.validTill.formatAsDate("yyyy-MM-dd'T'HH:mm:ss", timeZone = TimeZone.getTimeZone("UTC"))?.time ?: 0L,
                    isActivated = it.isActivated,
                    discountPercent = it.discountPercent
                ),
                bookId = bookId
            )
        } ?: emptyList()
    }
}
