/*
 * Turns a NotificationItem into one subscribe or unsubscribe button plus an info line, and reports
 * taps as BookAction events. Both listeners are attached once in init and read the item that was
 * bound last, sending its bookId and artType. If nothing has been bound yet, a tap does nothing.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.notification

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemNotificationBinding
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible

class NotificationViewHolder(
    private val binding: ListItemNotificationBinding,
    private val action: (bookAction: BookAction) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

   var item: NotificationItem? = null

   init {
       binding.apply {
           btnSubscribeOnArt.setOnClickListener {
               item?.let { action(BookAction.EnableArtNotificationsClick(it.bookId, it.artType)) }
           }
           btnUnsubscribeFromArt.setOnClickListener {
               item?.let { action(BookAction.DisableArtNotificationClick(it.bookId, it.artType)) }
           }
       }
   }

    fun bind(model: NotificationItem) {
        item = model
        // When isSubscribed is true, only the unsubscribe button shows. When it is false, only the
        // subscribe button shows. gone() is called on the other button.
        if(model.isSubscribed) {
            binding.btnSubscribeOnArt.gone()

            binding.btnUnsubscribeFromArt.visible()
            // Each bind forces clickable and enabled to true on the visible button, whatever state
            // a recycled view had.
            binding.btnUnsubscribeFromArt.isClickable = true
            binding.btnUnsubscribeFromArt.isEnabled = true
        } else {
            binding.btnSubscribeOnArt.visible()
            binding.btnSubscribeOnArt.isClickable = true
            binding.btnSubscribeOnArt.isEnabled = true

            binding.btnUnsubscribeFromArt.gone()
        }
        // Zero means no info text; the old text is then cleared, so a recycled row does not keep
        // a previous model's message.
        if(model.infoTextId != 0) {
            binding.tvSubscriptionInfo.text = holderContext().getString(model.infoTextId)
        } else {
            binding.tvSubscriptionInfo.text = ""
        }
    }

}
