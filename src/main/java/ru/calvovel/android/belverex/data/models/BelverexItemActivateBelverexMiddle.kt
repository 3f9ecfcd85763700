/*
 * A list item tagged typeActivateMiddle that holds a reassignable subscription period model.
 */
package ru.calvovel.android.belverex.data.models

import ru.calvovel.android.subscription.belverex.BelverexPeriodModel

class BelverexItemActivateBelverexMiddle(var period: BelverexPeriodModel) : BelverexItem(
    BelverexItemType.typeActivateMiddle
)
