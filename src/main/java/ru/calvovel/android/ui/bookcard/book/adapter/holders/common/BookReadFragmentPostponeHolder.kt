/*
 * Shows a read-fragment button and a postpone button for a ReadFragmentPostponeBookItem. The click
 * listeners are attached once, at construction, and they hold the adapter delegate. onBind only
 * sets visibility, text and icons from the item's flags.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.common

import android.view.View
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.CenterIconButtonView
import ru.calvovel.android.databinding.ItemBookReadFragmentPostponeBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReadFragmentPostponeBookItem

class BookReadFragmentPostponeHolder(delegate: BookItemsAdapter.Delegate, view: View) :
    BookItemHolder(delegate, view) {

    private val binding: ItemBookReadFragmentPostponeBinding = ItemBookReadFragmentPostponeBinding.bind(view)

    private val fragmentButton: CenterIconButtonView = binding.bookFragmet
    private val postponeButton: CenterIconButtonView = binding.bookPostpone

    override fun onBind(item: BookItem) {
        // This cast throws if the adapter binds any other item type to this holder.
        val bookItem = item as ReadFragmentPostponeBookItem
        // Both branches set visibility explicitly, so a button hidden by an earlier bind of this
        // holder is shown again.
        if (bookItem.showReadFragment) {
            fragmentButton.visibility = View.VISIBLE
            fragmentButton.setText(R.string.action_read_fragment)
            val fragmentIconRes = if (bookItem.isAudio) R.drawable.play_midle else R.drawable.group
            // Only the first icon slot gets a drawable; the other three get 0.
            fragmentButton.setCompoundDrawablesRelativeWithIntrinsicBounds(fragmentIconRes, 0, 0, 0)
        } else {
            fragmentButton.visibility = View.GONE
        }
        if (bookItem.showFavorite) {
            postponeButton.visibility = View.VISIBLE
            val postponeTextRes: Int
            val postponeIconRes: Int
            // Example: when isPostponed is true, the button shows the unpostpone text with the red
            // heart; when it is false, it shows the postpone text with the other icon.
            if (bookItem.isPostponed) {
                postponeTextRes = R.string.action_unpostpone
                postponeIconRes = R.drawable.ic_heart_red
            } else {
                postponeTextRes = R.string.action_postpone
                postponeIconRes = R.drawable.oval_113_copy_9
            }
            postponeButton.setText(postponeTextRes)
            postponeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(postponeIconRes, 0, 0, 0)
        } else {
            postponeButton.visibility = View.GONE
        }
    }

    /**
     * The listeners are wired once here rather than in onBind; only the fragment listener also
     * receives this holder.
     */
    init {
        fragmentButton.setOnClickListener(ReadFragmentClickListener(this, delegate))
        postponeButton.setOnClickListener(PostponeClickListener(delegate))
    }
}
