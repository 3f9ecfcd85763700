/*
 * Shows a list of book tiles followed by one trailing footer item that opens the full list. The
 * showBookInfo flag picks between two layouts for the tiles and two for the footer, so view types,
 * holders and footer padding all follow it. setData replaces the books and the list name, which
 * each tile holder receives when it is bound, and then redraws every item. Tile clicks reach
 * bookClickListener through the holders, and footer clicks call moreBookClickListener.
 */
package ru.calvovel.android.slider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.utils.dpToPx
import ru.calvovel.android.core.utils.extensions.spToPxExactly
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.slider.databinding.StoreListItemResizableBookBinding
import ru.calvovel.android.slider.databinding.StoreListItemResizableBookNoneInfoBinding

class BookListAdapter(
    context: Context,
    private val bookClickListener: (Int, ArtSliderTileItem) -> Unit,
    private val moreBookClickListener: () -> Unit,
    private val storeDependencyProvider: SliderDependencyProvider,
    private val footerTitle: Int = R.string.book_shelves_all_books,
    private val whiteTitles: Boolean = false,
    private val logger: Logger,
    private val imageManager: ImageManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes; the Cut variants are used when showBookInfo is false, and ID_MORE_BOOKS is
     * the fixed item id of the footer.
     */
    companion object {
        const val typeBook = 1
        const val typeBookCut = 2
        const val typeMoreBooks = 3
        const val typeMoreBooksCut = 4
        const val ID_MORE_BOOKS = -10L
    }

    /**
     * Read on every getItemViewType call, so after changing it the adapter must be notified
     * (setData does this) or visible items keep their old layout.
     */
    var showBookInfo: Boolean = false
    private var bookListName: String? = null
    private val inflater = LayoutInflater.from(context)
    private val books = mutableListOf<ArtSliderTileItem>()
    private val resources: ResizableBookResources = ResizableBookResources(context)

    /**
     * The extra item is the footer at the last position; with no books the footer is the only
     * item, at position 0.
     */
    override fun getItemCount(): Int = books.size + 1

    /**
     * Tiles use their hubId and the footer uses ID_MORE_BOOKS; getItemViewType returns only the
     * four known types, so the NO_ID branch is not reached.
     */
    override fun getItemId(position: Int): Long =
        when (getItemViewType(position)) {
            typeBook, typeBookCut -> books[position].hubId
            typeMoreBooks, typeMoreBooksCut -> ID_MORE_BOOKS
            else -> RecyclerView.NO_ID
        }

    /**
     * Example: with 3 books and showBookInfo false, positions 0 to 2 get typeBookCut and position
     * 3 gets typeMoreBooksCut.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < books.size -> if (showBookInfo) typeBook else typeBookCut
        else -> if (showBookInfo) typeMoreBooks else typeMoreBooksCut
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder building a tile holder for every position below
        // books.size and a MoreBooksHolder for the last one.
        if (position < books.size) {
            (holder as BaseResizableBookMainTabViewHolder).build(books[position], bookListName)
        } else {
            val moreBookViewHolder = (holder as MoreBooksHolder)
            // Padding is set on every bind because reused footer holders may still carry the other
            // mode's padding.
            moreBookViewHolder.updateBottomPadding(showBookInfo)
            // A footerTitle of 0 keeps the footer layout's own text.
            if (footerTitle != 0) moreBookViewHolder.setTitle(footerTitle)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The locale is passed as a lambda, so it is looked up each time the holder calls it
            // rather than once here.
            typeBook -> ResizableBookMainTabViewHolder(
                StoreListItemResizableBookBinding.inflate(inflater, parent, false),
                whiteTitles,
                bookClickListener,
                resources,
                { LTLocaleHelper.getInstance().getCurrentLocale() },
                logger,
                imageManager
            )
            // Cut tiles take no whiteTitles setting.
            typeBookCut -> CutResizableBookMainTabViewHolder(
                StoreListItemResizableBookNoneInfoBinding.inflate(inflater, parent, false),
                bookClickListener,
                resources,
                { LTLocaleHelper.getInstance().getCurrentLocale() },
                logger,
                imageManager
            )
            // The click listener is set once at creation; it needs no position because the footer
            // callback takes no arguments.
            typeMoreBooks -> MoreBooksHolder(
                inflater.inflate(R.layout.store_all_collection_footer_main, parent, false)
            ).apply {
                itemView.setOnClickListener { moreBookClickListener() }
            }
            typeMoreBooksCut -> MoreBooksHolder(
                inflater.inflate(R.layout.store_all_collection_footer_main_cut, parent, false)
            ).apply {
                itemView.setOnClickListener { moreBookClickListener() }
            }
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * Items are copied into the adapter's own list, so later changes to booksList do not show
     * until setData is called again.
     */
    fun setData(booksList: List<ArtSliderTileItem>, listname: String? = null) {
        books.clear()
        books.addAll(booksList)
        bookListName = listname
        notifyDataSetChanged()
    }

    class MoreBooksHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * True gives a bottom padding of 45 sp converted to pixels, false gives 4 dp; the other
         * three paddings are kept.
         */
        fun updateBottomPadding(needUpdate: Boolean) {
            val bottomPadding = when {
                needUpdate -> spToPxExactly(45, view.resources).toInt()
                else -> dpToPx(view.context, 4f)
            }

            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding)
        }

        fun setTitle(titleResId: Int) {
            // The footer title is written into the view with id tvBookText, which must be a
            // TextView in both footer layouts.
            with(view.findViewById<TextView>(R.id.tvBookText)!!) {
                setText(titleResId)
            }
        }
    }
}
