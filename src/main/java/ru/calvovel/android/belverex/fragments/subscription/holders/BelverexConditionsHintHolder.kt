/*
 * Holder for the conditions hint row; onBind ignores the item, so the row shows only what its
 * layout inflates.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.view.View
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter

class BelverexConditionsHintHolder(view: View) : BelverexAdapter.Holder(view) {

    override fun onBind(item: BelverexItem) {
        // do nothing for now
    }
}
