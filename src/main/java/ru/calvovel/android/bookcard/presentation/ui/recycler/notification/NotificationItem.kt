/*
 * Carries one row's art-notification state: book id, subscription flag, an optional info string
 * resource where 0 means none, and art type.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.notification

import androidx.annotation.StringRes
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionItemType

class NotificationItem(
    val bookId: Long,
    val isSubscribed: Boolean,
    @StringRes val infoTextId: Int = 0,
    val artType: NotificationSubscriptionItemType,
    ) : DelegateAdapterItem {
    /**
     * Every instance returns the same id, taken from the class hash, whatever its bookId.
     */
    override fun id(): Long = NotificationItem::class.java.hashCode().toLong()

    override fun content(): Any = this
}
