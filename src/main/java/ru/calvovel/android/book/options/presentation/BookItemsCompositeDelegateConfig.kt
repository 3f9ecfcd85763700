package ru.calvovel.android.book.options.presentation

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.book.options.presentation.adapters.header.BookOptionsHeaderAdapter
import ru.calvovel.android.book.options.presentation.adapters.item.BookOptionItemAdapter
import ru.calvovel.android.book.options.presentation.adapters.item.OnBookOptionClickListener
import ru.calvovel.android.book.options.presentation.adapters.promo.BookOptionEreaderPromoAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

/**
 * The delegates of the book options sheet: the book header, the option rows (taps go to actions)
 * and the e-reader promo, keyed by registration order as CompositeAdapter.Builder does.
 */
@Suppress("UNCHECKED_CAST")
internal fun BookItemsCompositeDelegateConfig(
    imageManager: ImageManager,
    actions: OnBookOptionClickListener,
): SparseArray<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>> {
    val delegates = SparseArray<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>>()
    listOf<DelegateAdapter<out DelegateAdapterItem, *>>(
        BookOptionsHeaderAdapter(imageManager),
        BookOptionItemAdapter(actions),
        BookOptionEreaderPromoAdapter(),
    ).forEachIndexed { index, adapter ->
        delegates.put(index, adapter as DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>)
    }
    return delegates
}
