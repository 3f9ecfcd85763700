package ad

import android.view.View
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter

/**
 * Row click listener of the detail-conditions holder; forwards the tap to the adapter delegate.
 */
class DetailConditionsClickListener(
    private val listener: BelverexAdapter.Delegate,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.onDetailConditionsClick()
    }
}
