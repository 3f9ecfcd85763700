/*
 * Shows a book list row that the user can toggle as selected, animating its background between two
 * states. Clicks do not change the row directly: they report the requested new state to
 * SelectBookListListener. The highlight changes only when bind later receives an item whose
 * isSelected differs from the current state.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists

import android.graphics.drawable.TransitionDrawable
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred

import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.item.SelectableBookListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.listener.SelectBookListListener

@StabilityInferred(parameters = 0)
class SelectableBookListViewHolder(
    view: View,
    imageManager: ImageManager,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val selectBookListListener: SelectBookListListener,
): BaseBookListViewHolder<SelectableBookListItem>(view, imageManager, coroutineDispatcherProvider) {

    /**
     * Tracks which end of the background transition is showing. It starts false, matching the
     * drawable's first layer, so a freshly built holder is unselected.
     */
    private var selected: Boolean = false
    /**
     * The cast throws unless bg_select_book_list resolves to a transition drawable.
     */
    private val backgroundTransition: TransitionDrawable = AppCompatResources
        .getDrawable(
        itemView.context,
        R.drawable.bg_select_book_list
    ) as TransitionDrawable

    init {
        itemView.background = backgroundTransition
        // The actions button is hidden, and the inner layout background is cleared so the
        // transition set on itemView shows through.
        val moreBtn: View = itemView.findViewById<View>(R.id.buttonBookListActions)!!
        moreBtn.visibility = View.GONE
        itemView.findViewById<View>(R.id.itemBookListLayout)!!.background = null

        itemView.setOnClickListener {
            // Sends the opposite of the current state without flipping selected here. If bookList
            // is still null, the click is ignored.
            selectBookListListener.onBookListSelected(bookList = this@SelectableBookListViewHolder.bookList ?: return@setOnClickListener, isSelected = selected.not())
        }
    }

    override fun bind(item: SelectableBookListItem) {
        super.bind(item)
        // The guard keeps start and reverse calls paired, so a rebind with an unchanged value does
        // not flip the drawable back. A duration of 0 jumps straight to the final layer.
        if (selected != item.isSelected) {
            selected = item.isSelected
            when (selected) {
                false -> backgroundTransition.reverseTransition(0)
                true -> backgroundTransition.startTransition(0)
            }
        }
    }
}
