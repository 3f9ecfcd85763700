/*
 * Wraps a list of period models as a list item of the periods type.
 */
package ru.calvovel.android.belverex.data.models

import ru.calvovel.android.subscription.belverex.BelverexPeriodModel

class BelverexItemPeriods(
    var periods: List<BelverexPeriodModel>
) : BelverexItem(BelverexItemType.typePeriods)
