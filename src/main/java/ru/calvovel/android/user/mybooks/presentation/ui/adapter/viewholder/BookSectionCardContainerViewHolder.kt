/*
 * Provides the base for rows that hold a nested, horizontally scrolling list of cards. The
 * constructor builds one inner adapter from the supplied factory and binder and attaches it to the
 * row's RecyclerView with a horizontal layout manager. That setup happens once per holder, and
 * subclasses then only choose which list each bound item pushes into the shared adapter.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.user.mybooks.databinding.ItemBookSectionCardContainerBinding
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.MyBooksDelegateAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.adapter.BookSectionHorizontalAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.binder.ViewHolderBinder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory.ViewHolderFactory

/**
 * T limits each subclass to one item type, so bind receives that type directly without a cast.
 */
abstract class BookSectionCardContainerViewHolder<T : MyBooksDelegateAdapterItem>(
    view: View,
    viewHolderFactory: ViewHolderFactory,
    viewHolderBinder: ViewHolderBinder
) : RecyclerView.ViewHolder(view) {

    /**
     * Created once per holder and reused across binds. It is public so subclasses can call
     * submitList on it.
     */
    val adapter: BookSectionHorizontalAdapter

    init {
        adapter = BookSectionHorizontalAdapter(
            context = view.context,
            viewHolderFactory = viewHolderFactory,
            viewHolderBinder = viewHolderBinder
        )

        // The binding's root is itself the RecyclerView, so the layout manager and adapter are set
        // on root directly.
        ItemBookSectionCardContainerBinding.bind(view).apply {
            // Scrolls horizontally, with reverseLayout false, so cards run start to end in list
            // order.
            this.root.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            this.root.adapter = adapter
        }

    }

    /**
     * Subclasses must push the item's data into adapter here; the base class never does it for
     * them.
     */
    abstract fun bind(item: T)
}
