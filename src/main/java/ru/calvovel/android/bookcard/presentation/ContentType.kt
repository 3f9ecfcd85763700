/*
 * Pairs a list of adapter items with the loading phase they belong to; a when over the sealed
 * subclasses picks the phase, and items is what gets rendered.
 */
package ru.calvovel.android.bookcard.presentation

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.errorblock.FullScreenLoadingErrorAdapterItem
import ru.calvovel.android.errorblock.FullScreenLoadingProgressAdapterItem

sealed class ContentType(open val items: List<DelegateAdapterItem>) {
    /**
     * Starts with a single full-screen progress row unless items are passed.
     */
    data class InitialLoad(
        override val items: List<DelegateAdapterItem> = listOf(FullScreenLoadingProgressAdapterItem),
    ) : ContentType(items = items)

    data class InitialLoadError(
        override val items: List<DelegateAdapterItem> = listOf(FullScreenLoadingErrorAdapterItem),
    ) : ContentType(items = items)

    /**
     * Paging variants take their items with no default.
     */
    data class LoadingMore(override val items: List<DelegateAdapterItem>) : ContentType(items = items)

    data class LoadingMoreError(override val items: List<DelegateAdapterItem>) : ContentType(items = items)

    data class Data(override val items: List<DelegateAdapterItem>) : ContentType(items = items)
}
