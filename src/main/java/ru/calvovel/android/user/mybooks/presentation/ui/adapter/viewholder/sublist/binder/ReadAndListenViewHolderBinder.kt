/*
 * Binds the rows of the read-and-listen section, which mixes four kinds of book card with a
 * trailing "more" row. Each holder type is paired with exactly one item class: the default,
 * library, webtoon and audio serial cards each have their own pair, and MoreViewHolder takes
 * MoreListItem. The adapter supplies holders created for each item's view type, so the factory's
 * mapping from view type to holder must agree with these pairs for rows to be filled.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.binder

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.ListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.MoreListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.MoreViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.AudioSerialReadAndListenBookCardListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.AudioSerialReadAndListenBookCardViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.DefaultReadAndListenBookCardListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.DefaultReadAndListenBookCardViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.LibraryReadAndListenBookCardListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.LibraryReadAndListenBookCardViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.WebtoonReadAndListenBookCardListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.WebtoonReadAndListenBookCardViewHolder

/**
 * Holds no fields, so a single instance can serve any number of adapters.
 */
class ReadAndListenViewHolderBinder : ViewHolderBinder {

    /**
     * Called from the adapter's onBindViewHolder for each bound position, including rebinds after
     * the diff reports changed contents.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, listItem: ListItem) {
        // Dispatch goes by holder, not by item: a mismatched item gives null from the safe cast
        // and the branch does nothing, so the row keeps whatever it showed before. A holder of a
        // type not listed here is skipped the same way.
        when (viewHolder) {
            is DefaultReadAndListenBookCardViewHolder -> {
                (listItem as? DefaultReadAndListenBookCardListItem)?.let { defaultItem ->
                    viewHolder.bind(defaultItem)
                }
            }

            is LibraryReadAndListenBookCardViewHolder -> {
                (listItem as? LibraryReadAndListenBookCardListItem)?.let { defaultItem ->
                    viewHolder.bind(defaultItem)
                }
            }

            is WebtoonReadAndListenBookCardViewHolder -> {
                (listItem as? WebtoonReadAndListenBookCardListItem)?.let { defaultItem ->
                    viewHolder.bind(defaultItem)
                }
            }

            is AudioSerialReadAndListenBookCardViewHolder -> {
                (listItem as? AudioSerialReadAndListenBookCardListItem)?.let { defaultItem ->
                    viewHolder.bind(defaultItem)
                }
            }

            is MoreViewHolder -> {
                (listItem as? MoreListItem)?.let { moreListItem ->
                    viewHolder.bind(moreListItem)
                }
            }
        }
    }
}
