/*
 * A list item tagged typePriceNextPeriod that holds a month count and a base price, which may be
 * null.
 */
package ru.calvovel.android.belverex.data.models

import ru.calvovel.android.subscription.belverex.BelverexPeriodMonths

class BelverexItemPriceNextPeriod(val basePrice: Int?, val monthCount: BelverexPeriodMonths) :
    BelverexItem(BelverexItemType.typePriceNextPeriod)
