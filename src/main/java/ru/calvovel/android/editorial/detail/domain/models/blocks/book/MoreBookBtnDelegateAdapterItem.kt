/*
 * "More books" button item whose id is a constant and whose content is its class name, so all
 * instances report identical values.
 */
package ru.calvovel.android.editorial.detail.domain.models.blocks.book

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class MoreBookBtnDelegateAdapterItem : DelegateAdapterItem {

    override fun id(): Long = -1493557293

    override fun content(): Any = MoreBookBtnDelegateAdapterItem::class.java.name

}
