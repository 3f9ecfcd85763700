/*
 * One click listener that picks between two actions by an integer id, casting the untyped target
 * and argument when clicked. Id 0 opens the buy offer URL through the payment dialog's book view
 * holder provider, using the argument as the Context. Any other id sends a complaint for a review
 * through the adapter's review listener.
 */
package ru.calvovel.android.checkout.presentation.view

import android.content.Context
import android.view.View
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.core.models.review.Review
import ru.calvovel.android.ui.adapters.LTReviewAdapter
import ru.calvovel.android.utils.mapToReviewMainInfo

/**
 * @param target General param that depends on actionId
 * @param argument General param that depends on actionId
 */
class ActionClickListener(
    private val actionId: Int,
    private val target: Any,
    private val argument: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The id must match the types of target and argument, because each `as` cast runs on every
        // click and throws ClassCastException if it does not.
        when (actionId) {
            BUY_OFERTA -> {
                val provider: BookViewHolderProvider = (target as PayByClickDialogFragment).bookViewHolderProvider
                provider.openBuyOfertaUrl(argument as Context)
            }
            else -> (target as LTReviewAdapter).reviewListener.complain(
                (argument as Review).mapToReviewMainInfo()
            )
        }
    }

    companion object {
        private const val BUY_OFERTA = 0
    }
}
