package ru.calvovel.android.bookcard.presentation.ui

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.AuthorItemClickListener
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.VerticalAuthorAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

/** The authors list's delegates: vertical author rows whose author and subscription clicks run [onClick]. */
fun supplyAuthorsListItemDelegate(
    imageManager: ImageManager,
    onClick: () -> Unit,
): SparseArray<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>> {
    val listener = object : AuthorItemClickListener {
        override fun onAuthorClick(authorId: String, personType: Int?) = onClick()

        override fun onAuthorSubscriptionClick(authorId: String) = onClick()
    }
    return CompositeAdapter.Builder().add(VerticalAuthorAdapter(imageManager, listener)).build().delegates
}
