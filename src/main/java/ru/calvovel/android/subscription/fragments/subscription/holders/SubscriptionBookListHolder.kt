/*
 * Shows one titled horizontal carousel of books inside the subscription list. The constructor
 * builds a BookListAdapter whose callbacks forward book and more-button clicks to the list
 * listener. It also configures the inner RecyclerView and strips the top spacing and background
 * from the inflated item. After that, onBind only sets the title and hands the books to the
 * adapter.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.inflater.CardLayoutInflater
import ru.calvovel.android.commons.extensions.dpToPx
import ru.calvovel.android.core.utils.extensions.uiHandler
import ru.calvovel.android.slider.BookListAdapter
import ru.calvovel.android.slider.SliderDependencyProvider
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.SubscriptionBookListItem
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionBookListListener

class SubscriptionBookListHolder(val view: View,
                                 private val bookListClickListener: SubscriptionBookListListener,
                                 bookCardLayoutInflater: CardLayoutInflater?,
                                 sliderDependencyProvider: SliderDependencyProvider,
                                 val isTablet: Boolean) : SubscriptionAdapter.Holder(view) {

    companion object {
        const val HOLDER_CACHE_COUNT = 5
    }

    private val listTitle: TextView = view.findViewById<TextView>(R.id.listTitle)!!
    private val bookList: RecyclerView = view.findViewById<RecyclerView>(R.id.bookList)!!
    /**
     * A book click passes the title as shown at click time, together with the position and the
     * book.
     */
    private val bookAdapter = BookListAdapter(
        view.context,
        { position, book -> bookListClickListener.onBookClick(listTitle.text, position, book) },
        { bookListClickListener.onMoreClicked() },
        bookCardLayoutInflater,
        sliderDependencyProvider,
        showMoreButton = true)

    init {
        val layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        // Prefetch and the view cache both use HOLDER_CACHE_COUNT, keeping up to five book views
        // ready while scrolling.
        layoutManager.initialPrefetchItemCount = HOLDER_CACHE_COUNT
        bookList.layoutManager = layoutManager

        bookList.setHasFixedSize(true)
        bookList.setItemViewCacheSize(HOLDER_CACHE_COUNT)

        bookList.adapter = bookAdapter
        // With clipToPadding off, the 8dp left padding insets the first card at rest but lets
        // cards scroll under that edge.
        bookList.clipToPadding = false

        // The following margin change needs itemView to already hold MarginLayoutParams, otherwise
        // the cast fails during construction.
        bookList.setPadding(context.dpToPx(8f), 0, 0, 0)
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = context.dpToPx(16f)

        // On tablets the content is wrapped in one more container
        val layoutEntity = if (isTablet) {
            ((itemView as ViewGroup).getChildAt(0).layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            (itemView as ViewGroup).getChildAt(0) as ViewGroup
        } else {
            itemView.apply { (layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0 } as ViewGroup
        }.getChildAt(0)

        // Removes only the top padding of the content view and keeps its other sides.
        layoutEntity.setPadding(layoutEntity.paddingLeft, 0, layoutEntity.paddingRight, layoutEntity.paddingBottom)
        layoutEntity.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
    }

    override fun onBind(item: LitresSubscriptionItem) {
        val bookListItem = item as SubscriptionBookListItem
        listTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
        // Title and books are applied in a posted task, so they appear after onBind returns rather
        // than during it.
        uiHandler.post {
            listTitle.text = bookListItem.title
            bookAdapter.setBooks(bookListItem.books)
        }
    }
}
