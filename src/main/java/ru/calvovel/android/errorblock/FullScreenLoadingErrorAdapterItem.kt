/*
 * Singleton list item that marks a full-screen error state; its id comes from the object's hash
 * code.
 */
package ru.calvovel.android.errorblock

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

object FullScreenLoadingErrorAdapterItem : DelegateAdapterItem {
    override fun id(): Long = hashCode().toLong()

    override fun content(): Any = this
}
