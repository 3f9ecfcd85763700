/*
 * Supplies rows for NotificationItem models. createViewHolder inflates the notification layout
 * with a bookcard-themed context and gives each holder the action callback from the constructor.
 * bindViewHolder ignores payloads and hands the whole model to the holder. Button taps return to
 * the caller as BookAction values through that callback.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemNotificationBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class NotificationAdapter (
    private val action: (bookAction: BookAction) -> Unit,
) : DelegateAdapter<NotificationItem, NotificationViewHolder>(NotificationItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context.createContextWithBookcardTheme())
        return NotificationViewHolder(ListItemNotificationBinding.inflate(inflater, parent, false), action)
    }

    override fun bindViewHolder(
        model: NotificationItem,
        viewHolder: NotificationViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        viewHolder.bind(model)
    }



}
