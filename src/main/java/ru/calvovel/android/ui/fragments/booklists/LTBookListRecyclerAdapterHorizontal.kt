/*
 * Horizontal book-card adapter that renders every position other than header and footer as an
 * async horizontal card under view type 4. When the list name is "ReaderFragmentUpsale" and the
 * app reports isReadApp, both clicking and binding change. A click tries to start listening to the
 * book and logs an upsale event. Binding shows a green listen button on a compact card. In all
 * other cases behaviour defers to LTBookRecyclerAdapter.
 */
package ru.calvovel.android.ui.fragments.booklists

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics
import ru.calvovel.android.book.ui.holders.BookViewHolderHorizontal
import ru.calvovel.android.book.ui.holders.BookViewHolderHorizontalAsync
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.utils.GlideApp
import ru.calvovel.android.utils.Utils

open class LTBookListRecyclerAdapterHorizontal : LTBookRecyclerAdapter {

    constructor(books: List<BookMainInfo?>, listName: String?) : super(books, listName)

    constructor(books: List<BookMainInfo?>, listName: String?, sequenceId: Long) : super(books, listName, sequenceId, null)

    override fun getItemViewType(position: Int): Int {
        // every book item uses the async horizontal card type
        return if (isHeader(position) || isFooter(position)) {
            // Header and footer keep the base view type, so onCreateViewHolder passes them to
            // super.
            super.getItemViewType(position)
        } else 4
    }

    override fun handleOnClickHorizontalViewHolder(viewHolder: RecyclerView.ViewHolder?, position: Int, idx: Int, activity: Activity) {
        // Same two conditions as in bindInfo below, so the upsale card and its click handling
        // always agree; any other list name falls back to the base handling.
        if ("ReaderFragmentUpsale" == mListName && LitresApp.getInstance().isReadApp()) {
            val bookId = getBookIdByPosition(idx)
            // The !! throws NullPointerException on a null holder; its item view supplies the
            // context.
            Utils.tryRunListen(bookId, viewHolder!!.itemView.context)
            Analytics.appAnalytics.trackFirebaseEvent(ReaderUpsaleAnalytics.BOOK_MAIN_ACTION_UPSALE, null)
        } else {
            super.handleOnClickHorizontalViewHolder(viewHolder, position, idx, activity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 4 gets the anonymous async holder; header, footer and any other type are built
        // by the base adapter.
        if (viewType == 4) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_book_card_horizontal_async, parent, false)
            // Anonymous subclass, so each bind can switch to the upsale layout; the qualified this
            // reads the adapter's mListName, not the holder's.
            return object : BookViewHolderHorizontalAsync(view, mListName, null) {
                private val defaultIndex = 0
                override fun bindInfo(context: Context, book: BookMainInfo, sequenceId: Long) {
                    if ("ReaderFragmentUpsale" == this@LTBookListRecyclerAdapterHorizontal.mListName && LitresApp.getInstance().isReadApp()) {
                        bindReadUpsaleView(context, book)
                    } else {
                        super.bindInfo(context, book, sequenceId)
                    }
                }

                // Fills the card by hand instead of through super.bindInfo. It hides views and
                // sets the rating, then turns the main button into a green listen action wired to
                // ReadUpsaleClickListener. Last it sets the title, format labels, authors and
                // cover.
                fun bindReadUpsaleView(context: Context, book: BookMainInfo) {
                    _hideViews()
                    _setupRating(book)
                    mMainActionBtn.setText(R.string.action_listen)
                    mMainActionBtn.setContentDescription(context.getString(R.string.action_listen))
                    mMainActionBtn.setOnClickListener(ReadUpsaleClickListener(book, context, this))
                    mMainActionBtn.setVisibility(View.VISIBLE)
                    mActionColor = BookViewHolderHorizontal.ActionColor.Green
                    _applyButtonsColor()
                    mBookNameTV.text = book.title
                    // Format labels are looked up again on each bind; the second one may be
                    // missing from the layout, hence the null check below.
                    tvBookType = this.view.findViewById<TextView>(R.id.tv_format_label_horizontal_book)
                    tvBookSecondType = this.view.findViewById<TextView>(R.id.tv_format_second_label_horizontal_book)
                    bookViewHolderProvider.value.initBookFormatLabel(book, tvBookType)
                    tvBookType.visibility = View.VISIBLE
                    if (tvBookSecondType != null) {
                        // Shown only for books that are both audio and draft; otherwise hidden, so
                        // a recycled card never keeps an earlier state.
                        if (book.isAudio && book.isDraft) {
                            tvBookSecondType?.visibility = View.VISIBLE
                        } else {
                            tvBookSecondType?.visibility = View.GONE
                        }
                    }
                    mAuthorNameTV.text = bookViewHolderProvider.value.getAuthorsWithEtc(book)
                    mAuthorNameTV.maxLines = 1
                    tvNotAvailableInStore.visibility = View.GONE
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOnBackground))
                    // Loads the cover into the card image with a cross-fade, a placeholder colour,
                    // a corner radius of 3 with no margin, and caching of all data on disk.
                    GlideApp.with(context)
                            .load(book.coverUrl)
                            .fitCenter()
                            .transition(DrawableTransitionOptions().crossFade())
                            .placeholder(R.color.book_card_view_placeholder)
                            .transform(RoundedCornersTransformation(3, 0))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mBookImageIV)
                }
            }
        }
        // Reached for every view type other than 4.
        return super.onCreateViewHolder(parent, viewType)
    }
}
