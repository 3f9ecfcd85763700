/*
 * Shows the trailing "more" row of a book sublist as a TextView and opens the bound item's section
 * on tap. The click listener is set once in init and reads the last bound item, so a recycled
 * holder navigates to its current item.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator

class MoreViewHolder(
    view: View,
    sectionNavigator: SectionNavigator,
    private val isNewMyBooksEnabled: Boolean,
) : RecyclerView.ViewHolder(view) {
    private var boundItem: MoreListItem? = null

    init {
        itemView.setOnClickListener {
            // Taps before the first bind find no item and do nothing.
            boundItem?.let {
                sectionNavigator.navigate(it.bookSectionType)
            }
        }
    }

    fun bind(item: MoreListItem) {
        boundItem = item
        val view = itemView as TextView
        if (isNewMyBooksEnabled) {
            view.text = itemView.context.getString(R.string.book_card_all_items_with_count, item.totalBookCount.toString())
            // Reassigning the edited params makes the view apply the new height.
            view.layoutParams = view.layoutParams.apply {
                this.height = 180.dpToPx()
            }
            view.gravity = Gravity.CENTER
            view.compoundDrawablePadding = 10.dpToPx()
        } else {
            // The count picks the plural form and also fills the format argument.
            view.text = itemView.context.resources.getQuantityString(
                item.textPluralsResId,
                item.totalBookCount,
                item.totalBookCount
            )
        }
    }
}
