/*
 * A data-free list item whose id and content come from the instance's identity.
 */
package ru.calvovel.android.booklist.domain.models

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class LoadMoreProgressDelegateAdapterItem : DelegateAdapterItem {

    override fun id() = hashCode().toLong()

    override fun content(): Any = this

}
