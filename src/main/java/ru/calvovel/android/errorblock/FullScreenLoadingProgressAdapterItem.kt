/*
 * Singleton list item for a full-screen loading indicator; its id comes from its hash code.
 */
package ru.calvovel.android.errorblock

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

object FullScreenLoadingProgressAdapterItem : DelegateAdapterItem {
    override fun id(): Long = hashCode().toLong()
    override fun content(): Any = this
}
