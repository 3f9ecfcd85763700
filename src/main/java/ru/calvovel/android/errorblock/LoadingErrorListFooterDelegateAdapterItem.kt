/*
 * Footer list item that wraps a FooterState. Its id and content both come from the state, so two
 * items with equal state report the same id and content.
 */
package ru.calvovel.android.errorblock

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class LoadingErrorListFooterDelegateAdapterItem(
    val state: FooterState,
) : DelegateAdapterItem {
    override fun id(): Long = state.hashCode().toLong()

    override fun content(): Any = state
}
