/*
 * Shows a book-card row with a subscribe or unsubscribe button for a podcast. The click listener
 * sits on the whole row view rather than on the button. onBind picks the label from the item's
 * subscription flag.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders

import android.view.View
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.CenterIconButtonView
import ru.calvovel.android.databinding.ItemBookSubscribeOnPodcastBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.SubscribedOnPodcastBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.listeners.SubscribeClickListener

class BookSubscribeOnPodcastHolder(delegate: BookItemsAdapter.Delegate, view: View) :
    BookItemHolder(delegate, view) {

    private val binding: ItemBookSubscribeOnPodcastBinding =
        ItemBookSubscribeOnPodcastBinding.bind(view)

    private val subscribeButton: CenterIconButtonView = binding.btnSubscrPodcast

    init {
        // Any tap on the row goes through SubscribeClickListener to the adapter's delegate. The
        // holder does not toggle its own text; the label changes only when the row is bound again.
        itemView.setOnClickListener(SubscribeClickListener(delegate))
    }

    override fun onBind(item: BookItem) {
        item as SubscribedOnPodcastBookItem
        // When isSubscr is true the unsubscribe action is shown; when false, the subscribe action.
        if (item.isSubscr) {
            subscribeButton.setText(R.string.action_unsubscribe)
        } else {
            subscribeButton.setText(R.string.action_subscribe)
        }
    }

    companion object {
        const val holderType: Int = 0
    }
}
