package ru.calvovel.android.bookcard.ext

import ru.calvovel.android.bookcard.domain.MarketingLabel
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

/**
 * A missing label becomes NONE, and LITRES_EXCLUSIVE maps to BELVEREX_EXCLUSIVE, so the names on
 * the two sides differ.
 */
fun BookInfoDomain.getMarketingLabels(): MarketingLabel = when (this.marketingLabel) {
    null -> MarketingLabel.NONE
    ru.calvovel.android.core.models.book.MarketingLabel.NEW -> MarketingLabel.NEW
    ru.calvovel.android.core.models.book.MarketingLabel.SALES_HIT -> MarketingLabel.SALES_HIT
    ru.calvovel.android.core.models.book.MarketingLabel.LITRES_EXCLUSIVE -> MarketingLabel.BELVEREX_EXCLUSIVE
}
