/*
 * Renders one row of a vertical list: a title, a book count, an empty-state text and a nested
 * horizontal list of books. The constructor sets up the nested list, the click listeners and the
 * e-ink styling once. After that, bind sets the texts, colour and visibility for each item and
 * hands the item's books to the nested adapter. The three lazy flags are read on first use and
 * then kept for the life of the holder, so a later change in the values behind them is not seen by
 * this holder.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder

import android.graphics.Paint
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.design.R
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.user.mybooks.databinding.ItemReadAndListenBlockBinding
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.ReadAndListenBlockAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.adapter.BookSectionHorizontalAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.binder.ViewHolderBinder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory.ViewHolderFactory

class ReadAndListenBlockViewHolder(
    view: View,
    viewHolderFactory: ViewHolderFactory,
    viewHolderBinder: ViewHolderBinder,
    sectionNavigator: SectionNavigator,
    private val appConfigurationProvider: AppConfigurationProvider,
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemReadAndListenBlockBinding.bind(view)
    /**
     * One adapter belongs to this holder and is reused on every bind; each bind that has books
     * replaces the adapter's list through submitList.
     */
    private val adapter: BookSectionHorizontalAdapter =
        BookSectionHorizontalAdapter(view.context, viewHolderFactory, viewHolderBinder)

    /**
     * LazyThreadSafetyMode.NONE does no locking, so these flags must only be read from one thread.
     */
    private val isListenEnabled = lazy(LazyThreadSafetyMode.NONE) {
        view.context.getAudioBooksFunctionalityStatus()
    }

    private val isReadEnabled = lazy(LazyThreadSafetyMode.NONE) {
        view.context.getTextBooksFunctionalityStatus()
    }

    private val isEinkMode = lazy(LazyThreadSafetyMode.NONE) {
        appConfigurationProvider.isEink
    }

    init {
        with(binding) {
            // One listener is shared by the title, the count and the empty text, so a tap on any
            // of them opens the ReadListen section; the nested list does not get this listener.
            val itemActionClickListener = View.OnClickListener {
                sectionNavigator.navigate(BookSectionType.ReadListen)
            }
            recyclerViewReadAndListen.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerViewReadAndListen.adapter = adapter
            textViewReadAndListenTitle.setOnClickListener(itemActionClickListener)
            textViewReadAndListenCount.setOnClickListener(itemActionClickListener)
            textViewReadAndListenEmptyText.setOnClickListener(itemActionClickListener)

            // This check runs once, at construction, and bind never resets these styles, so a
            // holder keeps its e-ink look for as long as it exists.
            if (isEinkMode.value) {
                // The setTextColor call in bind runs later, so the colour chosen there replaces
                // any colour this text appearance sets.
                TextViewCompat.setTextAppearance(
                    textViewReadAndListenCount,
                    R.style.Theme_Litres_TextAppearance_BodyL_Bold
                )
                textViewReadAndListenCount.paintFlags =
                    textViewReadAndListenCount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // doOnLayout waits until the count view has real bounds, because getHitRect gives
                // an empty rectangle before layout. It fires only once, so later changes to the
                // view's size do not update the delegate.
                textViewReadAndListenCount.doOnLayout {
                    textViewReadAndListenCount.expandTouchDelegate(textViewReadAndListenCount.minTouchTarget)
                }
            }
        }
    }

    fun bind(item: ReadAndListenBlockAdapterItem) {
        with(binding) {
            // The count is shown even when it is zero; only the colour below tells an empty block
            // from a filled one.
            textViewReadAndListenCount.text = item.totalBooksCount.toString()
            textViewReadAndListenCount.setTextColor(
                itemView.context.resolveColorInt(
                    if (item.hasBooks()) ru.calvovel.android.user.mybooks.R.attr.countTextColor
                    else ru.calvovel.android.user.mybooks.R.attr.countEmptyTextColor
                )
            )
            val hasBooks = item.hasBooks()

            // When both flags are true, the read flag wins here, but the listen flag wins for the
            // empty text below. So with both enabled, the row shows the filter_reading_now title
            // together with the listen_app empty text.
            val titleResource = when {
                isReadEnabled.value -> ru.calvovel.android.strings.R.string.filter_reading_now
                isListenEnabled.value -> ru.calvovel.android.strings.R.string.my_books_listen_title
                else -> ru.calvovel.android.strings.R.string.my_books_read_and_listen_title
            }
            val emptyTextResource = when {
                isListenEnabled.value -> ru.calvovel.android.strings.R.string.my_books_read_and_listen_empty_text_listen_app
                isReadEnabled.value -> ru.calvovel.android.strings.R.string.book_section_list_empty_description_read_free
                else -> ru.calvovel.android.strings.R.string.my_books_read_and_listen_empty_text
            }

            textViewReadAndListenTitle.text = itemView.context.getString(titleResource)
            textViewReadAndListenEmptyText.text = itemView.context.getString(emptyTextResource)


            // Exactly one of the empty text and the nested list is visible at a time.
            textViewReadAndListenEmptyText.isVisible = !hasBooks
            recyclerViewReadAndListen.isVisible = hasBooks
            // When there are no books, the adapter keeps the previous item's list, but that list
            // stays hidden.
            if (item.hasBooks()) {
                adapter.submitList(item.myBooksListItems)
                // A recycled holder may still be scrolled sideways from an earlier item, so this
                // brings the list back to its first entry, with animation.
                recyclerViewReadAndListen.smoothScrollToPosition(0)
            }
        }
    }

    // Grows the view's hit area in its parent to at least minTouchTargetPx on each axis.
    private fun View.expandTouchDelegate(minTouchTargetPx: Int) {
        val parentView = parent as? View ?: return
        val rect = Rect().also { getHitRect(it) }
        val extraW = (minTouchTargetPx - rect.width()).coerceAtLeast(0)
        val extraH = (minTouchTargetPx - rect.height()).coerceAtLeast(0)
        // A negative inset pushes each side outward by half the shortfall, rounded up. For
        // example, a width of 60 px against a 96 px target gives extraW = 36, so 18 px go on each
        // side and the width becomes 96. A shortfall of 35 also gives 18 per side, which is 1 px
        // more than needed.
        rect.inset(-((extraW + 1) / 2), -((extraH + 1) / 2))
        // A parent holds only one touchDelegate, so this replaces any delegate that was set on the
        // same parent before.
        parentView.touchDelegate = TouchDelegate(rect, this)
    }

    /**
     * Converts 48 dp to pixels, and toInt drops the fraction; at a density of 2.75 this gives 132.
     */
    private val View.minTouchTarget: Int
        get() = (48 * resources.displayMetrics.density).toInt()
}
