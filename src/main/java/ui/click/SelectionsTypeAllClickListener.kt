/*
 * Click listener with three actions picked by mode, each casting owner and payload to the types it
 * needs. Mode 0 sends a collection event built from the content and holder. Mode 1 opens a book
 * card for a subscription renewal. Any other mode forwards a selection title id to the adapter's
 * listener. Casts fail with ClassCastException when mode and objects do not match.
 */
package ui.click

import android.view.View
import androidx.work.impl.model.MultiCaseLambda3
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.SelectionsTypeAllAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.viewholder.SelectionTypeAllViewHolder
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.subscription.prolong.dialog.entity.BookProlongOperatorSubscription
import ru.calvovel.android.subscription.prolong.dialog.presentation.ProlongOperatorSubscriptionFragment
import ru.calvovel.android.tiles.viewholder.CollectionViewHolder
import ru.calvovel.android.tiles.viewholder.model.CollectionContent

// mode picks the click action; owner and payload are the objects that action works on
class SelectionsTypeAllClickListener(
    private val mode: Int,
    private val owner: Any?,
    private val payload: Any?
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val holder = owner as CollectionViewHolder
                val content = payload as CollectionContent
                // A new event object is built from the content and holder on every click.
                holder.sendUserEvent(MultiCaseLambda3(1, content, holder))
            }
            1 -> {
                val fragment = owner as ProlongOperatorSubscriptionFragment
                val subscription = payload as BookProlongOperatorSubscription
                // Both lazy values are resolved at click time; the last argument is true for a
                // listen configuration and null otherwise, never false, and the source is always
                // SubscriptionRenew.
                fragment.appNavigatorLazy.value.openBookCardFragment(
                    subscription.bookId,
                    false,
                    SourceInternal.SubscriptionRenew,
                    if (fragment.appConfigurationProviderLazy.value.appConfiguration.isListen) true else null
                )
            }
            else -> {
                val holder = owner as SelectionTypeAllViewHolder
                val adapter = payload as SelectionsTypeAllAdapter
                // Clicks do nothing while the holder's titleId is null.
                holder.titleId?.let {
                    adapter.onAllSelectionsClickListener.onAllSelectionsClick(it, it)
                }
            }
        }
    }
}
