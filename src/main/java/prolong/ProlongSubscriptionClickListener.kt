/*
 * Handles a tap on a subscription by closing the bottom sheet and opening the card of that
 * subscription's book. The renewal source is recorded for history.
 */
package prolong

import android.view.View
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.subscription.prolong.dialog.entity.BookProlongOperatorSubscription
import ru.calvovel.android.subscription.prolong.dialog.presentation.ProlongOperatorSubscriptionBottomSheetFragment

class ProlongSubscriptionClickListener(
    val fragment: ProlongOperatorSubscriptionBottomSheetFragment,
    val subscription: BookProlongOperatorSubscription,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Dismisses before navigating so the sheet does not stay over the book card.
        fragment.dismiss()
        fragment.appNavigator.openBookCardFragment(
        bookId = subscription.bookId,
        shouldOpen = false,
        sourceInternalHistory = SourceInternal.SubscriptionRenew.asHistory(),
        isAnyAudio = if (fragment.appConfigurationProvider.appConfiguration.isListen()) true else null
        )
    }
}
