package ru.calvovel.android.ui.fragments.booklists

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.R
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.book.ui.holders.BookViewHolderHorizontal
import ru.calvovel.android.commons.views.recycler.manager.ResizableLayoutManager
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.ui.fragments.HolderBindListener
import ru.calvovel.android.ui.views.FourBookBanner
import ru.calvovel.android.ui.views.SelectionView

/**
 * Book list adapter: adapter positions run headers first, then books, then footers; a book at
 * adapter position p is book index p minus the header count.
 */
open class LTBookRecyclerAdapter @JvmOverloads constructor(
    books: List<BookMainInfo?>,
    @JvmField var mListName: String?,
    @JvmField var sequenceId: Long = NO_SEQUENCE_ID,
    @JvmField var resizableListItems: List<ResizableLayoutManager.ResizableListItem>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    private val appNavigator: AppNavigator by inject()

    @JvmField
    var mBooks: List<BookMainInfo?> = books

    @JvmField
    var holderBindListener: HolderBindListener? = null

    @JvmField
    val mHeaderViews: MutableList<View> = ArrayList()

    @JvmField
    val mFooterViews: MutableList<View> = ArrayList()

    @JvmField
    var mContext: Context? = null

    fun getMainItemsSize(): Int = mBooks.size

    fun getHeaderViewsCount(): Int = mHeaderViews.size

    fun getFooterViewsCount(): Int = mFooterViews.size

    fun getBookItemByPosition(i: Int): BookMainInfo? = mBooks[i]

    fun getBookIdByPosition(i: Int): Long = mBooks[i]?.hubId ?: RecyclerView.NO_ID

    fun setBooks(books: List<BookMainInfo?>) {
        mBooks = books
        notifyDataSetChanged()
    }

    fun addHeaderView(itemView: View) {
        if (!mHeaderViews.contains(itemView)) {
            mHeaderViews.add(itemView)
            notifyItemInserted(mHeaderViews.size - 1)
        }
    }

    fun addHeaderView(position: Int, itemView: View) {
        if (!mHeaderViews.contains(itemView)) {
            mHeaderViews.add(position, itemView)
            notifyItemInserted(position)
        }
    }

    fun removeHeader(view: View) {
        val pos = mHeaderViews.indexOf(view)
        if (pos != -1) {
            mHeaderViews.removeAt(pos)
            notifyItemRemoved(pos)
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    fun addFooterView(itemView: View) {
        if (!mFooterViews.contains(itemView)) {
            mFooterViews.add(itemView)
            notifyItemInserted(getMainItemsSize() + mHeaderViews.size + mFooterViews.size - 1)
        }
    }

    fun removeFooter(view: View) {
        val pos = mFooterViews.indexOf(view)
        if (pos != -1) {
            mFooterViews.removeAt(pos)
            notifyItemRemoved(getMainItemsSize() + mHeaderViews.size + pos)
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    fun hasHeaders(): Boolean = mHeaderViews.isNotEmpty()

    fun hasFooters(): Boolean = mFooterViews.isNotEmpty()

    fun hasHeader(header: View?): Boolean = mHeaderViews.contains(header)

    fun hasFooter(footer: View?): Boolean = mFooterViews.contains(footer)

    fun isHeader(position: Int): Boolean = position < mHeaderViews.size && hasHeaders()

    fun isFooter(position: Int): Boolean = position >= itemCount - mFooterViews.size && hasFooters()

    override fun getItemCount(): Int = getMainItemsSize() + mHeaderViews.size + mFooterViews.size

    override fun getItemViewType(position: Int): Int = when {
        isHeader(position) -> ITEM_VIEW_TYPE_HEADER
        isFooter(position) -> ITEM_VIEW_TYPE_FOOTER
        else -> ITEM_VIEW_TYPE_BOOK_HORIZONTAL
    }

    override fun getItemId(position: Int): Long {
        if (position > itemCount) return RecyclerView.NO_ID
        if (position < mHeaderViews.size) return -mHeaderViews[position].hashCode().toLong()
        if (position >= mHeaderViews.size + getMainItemsSize()) {
            return -mFooterViews[position - mHeaderViews.size - getMainItemsSize()].hashCode().toLong()
        }
        return getBookIdByPosition(position - mHeaderViews.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ITEM_VIEW_TYPE_HEADER, ITEM_VIEW_TYPE_FOOTER -> {
                // Header and footer holders are empty frames; the view goes into the frame at bind.
                val frame = FrameLayout(parent.context)
                frame.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                CustomViewHolder(frame)
            }
            ITEM_VIEW_TYPE_BOOK_HORIZONTAL -> BookViewHolderHorizontal(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.listitem_book_card_horizontal, parent, false),
                mListName,
                getCustomBuyActionFrom(),
                true
            )
            else -> throw IllegalStateException("Unknown view holder type")
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        mContext = recyclerView.context
    }

    /** position is the adapter position sent to analytics, idx the book index. */
    open fun handleOnClickHorizontalViewHolder(
        viewHolder: RecyclerView.ViewHolder?,
        position: Int,
        idx: Int,
        activity: Activity
    ) {
        val item = getBookItemByPosition(idx) ?: return
        // Custom books never open a book card.
        if (item.isCustomBook) return
        val hubId = item.hubId
        appNavigator.openBookCardFragment(
            hubId,
            false,
            item.isAudio,
            item.isAnyPodcast,
            getListTag(),
            mListName.getSourceInternalFromListName()
        )
        Analytics.appAnalytics.trackOpen(hubId, position, mListName.orEmpty())
    }

    fun getListTag(): String? =
        if (TextUtils.isEmpty(mListName)) null else String.format("list_%s", mListName)

    open fun getCustomBuyActionFrom(): String? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holderBindListener?.onStartBind(holder)
        if (position < mHeaderViews.size) {
            prepareCustomView(holder as CustomViewHolder, mHeaderViews[position])
        } else if (position >= mHeaderViews.size + getMainItemsSize()) {
            prepareCustomView(
                holder as CustomViewHolder,
                mFooterViews[position - getMainItemsSize() - mHeaderViews.size]
            )
        } else if (holder is BookViewHolderHorizontal) {
            val pos = position - mHeaderViews.size
            val book = getBookItemByPosition(pos)
            if (book != null) {
                if (!book.isCustomBook) {
                    holder.view.setOnClickListener { v ->
                        v.context.findActivity()?.let { activity ->
                            handleOnClickHorizontalViewHolder(holder, position, pos, activity)
                        }
                    }
                }
                holder.build(mContext, book, sequenceId)
            }
        }
        holderBindListener?.onFinishBind(holder)
    }

    /** A custom view has one parent, so it is detached from an earlier frame first. */
    open fun prepareCustomView(holder: CustomViewHolder, itemView: View) {
        (itemView.parent as? ViewGroup)?.removeView(itemView)
        if (itemView is FourBookBanner) {
            holder.base.viewTreeObserver.addOnGlobalLayoutListener(
                LTBookRecyclerAdapterFixFourBookOfferWidthClosure(itemView, this, holder.base)
            )
        }
        if (itemView is SelectionView) {
            holder.base.viewTreeObserver.addOnGlobalLayoutListener(
                LTBookRecyclerAdapterFixSelectionsWidthClosure(itemView, this, holder.base)
            )
        }
        if (itemView.tag == BookAdapterTag.FIX_BELVEREX_BANNER_TAG) {
            // The margins go on the frame: its params are the grid's LayoutParams.
            holder.base.viewTreeObserver.addOnGlobalLayoutListener(
                LTBookRecyclerAdapterFixBelverexHeaderClosure(holder.base)
            )
        }
        if (itemView.tag == BookAdapterTag.FIX_MY_BOOK_LIST_REGISTER_VIEW_WIDTH_TAG) {
            itemView.viewTreeObserver.addOnGlobalLayoutListener(
                LTBookRecyclerAdapterFixWidthClosure1x1(itemView, itemView, this)
            )
        }
        holder.base.removeAllViews()
        holder.base.addView(itemView)
    }

    /** The holder's root view must be a FrameLayout. */
    open class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        val base: FrameLayout = itemView as FrameLayout
    }

    private fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

    companion object {
        const val NO_SEQUENCE_ID = -1L

        /** Header margins in px; 4 px is the spacing the width fixes add per column. */
        const val TOP_OFFSET_PX = 4
        const val SPACING_PX = 4
        const val ITEM_VIEW_TYPE_HEADER = 0
        const val ITEM_VIEW_TYPE_FOOTER = 1
        const val ITEM_VIEW_TYPE_BOOK_HORIZONTAL = 4
    }
}
