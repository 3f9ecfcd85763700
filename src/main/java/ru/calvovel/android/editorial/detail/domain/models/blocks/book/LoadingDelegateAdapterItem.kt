/*
 * Loading placeholder item whose id is a constant and whose content is its class name, so every
 * instance reports the same pair.
 */
package ru.calvovel.android.editorial.detail.domain.models.blocks.book

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class LoadingDelegateAdapterItem : DelegateAdapterItem {

    override fun id(): Long = 888910197

    override fun content(): Any = LoadingDelegateAdapterItem::class.java.name

}
