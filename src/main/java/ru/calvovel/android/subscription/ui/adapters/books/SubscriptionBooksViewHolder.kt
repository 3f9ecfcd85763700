/*
 * Row holder that resets its ComposeView on each bind. It passes the item and itself to
 * BooksComposeContent, so the composable can reach the listener.
 */
package ru.calvovel.android.subscription.ui.adapters.books

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.BooksComposeContent

class SubscriptionBooksViewHolder(
    private val composeView: ComposeView,
    val listener: SubscriptionBooksClickListener
) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: SubscriptionBooksContainerItem) {
        composeView.setContent {
            BooksComposeContent(
                item = item,
                holder = this
            )
        }
    }
}
