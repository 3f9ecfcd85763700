package db

import android.view.View
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter

/**
 * Row click listener of the cancel-prolongation holder; forwards the tap to the adapter delegate.
 */
class CancelProlongClickListener(
    private val listener: BelverexAdapter.Delegate,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.onCancelProlongClick()
    }
}
